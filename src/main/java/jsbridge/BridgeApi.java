package jsbridge;

/**
 * A bridge module known by its api name, which is the namespace that pages call its methods
 * under (e.g. "poi").
 */
public interface BridgeApi extends bridgecore.BridgeApi {
    String getApiName();

    @Override
    default String getNamespace() {
        return getApiName();
    }
}
