package wrappers;

import android.content.Context;

import app.rn.bridge.BundleManager;

import bridgecore.BridgeContext;

import kds.network.NetworkRequestConfig;

/** The request config of a bridge call, as the bridge modules see it: the app and the bundle. */
public class RequestWrapper implements BridgeContext {
    public final NetworkRequestConfig config;

    public RequestWrapper(NetworkRequestConfig config) {
        this.config = config;
    }

    @Override
    public Context getContext() {
        return BundleManager.getAppContext();
    }

    @Override
    public String getBizId() {
        return config == null ? null : config.getBundleId();
    }
}
