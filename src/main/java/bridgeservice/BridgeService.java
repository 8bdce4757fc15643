package bridgeservice;

/**
 * A service that a bridge context offers to the bridges it runs; the default one is registered
 * on every fallback context.
 */
public interface BridgeService {
}
