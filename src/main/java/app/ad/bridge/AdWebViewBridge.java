package app.ad.bridge;

import android.app.Activity;

import f0.a_2;

import app.jsbridge.BridgeApi;
import bridge.BridgeCallback;

import bridgeannotation.BridgeMethod;
import bridgeannotation.BridgeParam;

/**
 * 拉起广告H5页面
 */
public interface AdWebViewBridge extends BridgeApi {

    @a_2
    @Override
    String getSceneName();

    @BridgeMethod("openAdWebView")
    void openAdWebView(
            Activity activity,
            @BridgeParam @a_2 String url,
            @a_2 BridgeCallback<Object> callback);
}
