package jsbridge;

/**
 * Runs one bridge command; bridge filters get them by namespace and command name.
 */
public interface BridgeInvoker {
}
