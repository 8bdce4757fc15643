package network;

/** Resolves the hosts that requests go to. */
public interface KdsLogger {
}
