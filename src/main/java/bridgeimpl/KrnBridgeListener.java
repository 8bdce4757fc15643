package bridgeimpl;

/**
 * KRN's listener of bridge calls, registered when KRN starts.
 */
public class KrnBridgeListener {
}
