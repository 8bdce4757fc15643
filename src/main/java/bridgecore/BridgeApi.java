package bridgecore;

import bridge.BridgeModule;

/**
 * A bridge module that pages call: its methods marked with bridgeannotation.BridgeMethod are
 * reached as namespace.method. The same contract as bridge.BridgeModule, under the name the
 * jsbridge interfaces use.
 */
public interface BridgeApi extends BridgeModule {
    @Override
    String getNamespace();
}
