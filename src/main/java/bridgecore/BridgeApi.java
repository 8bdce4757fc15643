package bridgecore;

/**
 * A bridge module that pages call: its methods marked with bridgeannotation.BridgeMethod are
 * reached as namespace.method.
 */
public interface BridgeApi {
    String getNamespace();
}
