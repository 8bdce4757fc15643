package bridgecontext;

/**
 * The page that a bridge call comes from.
 */
public class BridgeContext {
}
