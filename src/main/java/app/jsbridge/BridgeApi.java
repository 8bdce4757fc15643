package app.jsbridge;

/**
 * A group of JS bridge calls that pages make under one scene name (e.g. "advertise").
 */
public interface BridgeApi {
    String getSceneName();
}
