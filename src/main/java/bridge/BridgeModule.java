package bridge;

/**
 * A group of JS bridge methods that pages call under one namespace (e.g. "ui", "tool").
 */
public interface BridgeModule {
    String getNamespace();
}
