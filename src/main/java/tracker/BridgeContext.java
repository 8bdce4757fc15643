package tracker;

/**
 * What a bridge gets to run in: the page or container that called it (app/bridge4/BridgeInvoker).
 */
public interface BridgeContext {
}
