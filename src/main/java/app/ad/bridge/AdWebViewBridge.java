/*
 * Bridge contract whose one JS-callable method takes the calling Activity, a non-null URL payload
 * and a callback.
 */
package app.ad.bridge;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.jsbridge.BridgeApi;
import bridge.BridgeCallback;

import bridgeannotation.BridgeMethod;
import bridgeannotation.BridgeParam;

/**
 * 拉起广告H5页面
 */
public interface AdWebViewBridge extends BridgeApi {

    /**
     * Narrows the inherited scene name to non-null.
     */
    @NonNull
    @Override
    String getSceneName();

    @BridgeMethod("openAdWebView")
    void openAdWebView(
            Activity activity,
            @BridgeParam @NonNull String url,
            @NonNull BridgeCallback<Object> callback);
}
