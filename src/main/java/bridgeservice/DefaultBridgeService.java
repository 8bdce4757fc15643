package bridgeservice;

/**
 * The BridgeService a bridge context has when the host registers none.
 */
public class DefaultBridgeService implements BridgeService {
}
