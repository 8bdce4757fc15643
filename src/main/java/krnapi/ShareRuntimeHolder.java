package krnapi;

import android.os.Bundle;

import bridgecore.BridgeContext;

import krncontainer.LaunchHost;

/**
 * The app's shared NSR config (KrnInitConfig.getNsrCommonConfig): the bridge context that NSR
 * content's bridge calls run in, for a page's container and launch parameters.
 */
public interface ShareRuntimeHolder {
    BridgeContext getBridgeRuntime(LaunchHost container, Bundle bridgeParams);
}
