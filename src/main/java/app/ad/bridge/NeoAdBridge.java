/*
 * Declares the ad bridge methods that JavaScript can call. @BridgeMethod binds each one to the
 * name used on the script side, and each answers through a BridgeCallback rather than a return
 * value. Most take the calling Activity and one payload marked @BridgeParam. That payload is
 * either a typed params object or a raw String such as a URL or JSON text. NeoAdScene.getSceneName
 * returns advertise for any instance of this interface.
 */
package app.ad.bridge;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.jsbridge.BridgeApi;
import bridge.BridgeCallback;

import bridgeannotation.BridgeMethod;
import bridgeannotation.BridgeParam;

import app.ad.params.VideoFeedListPageParams;
import app.ad.params.VideoFeedPageParams;
import app.ad.params.AdLogParams;
import app.ad.params.FansTopLivePlayParams;
import app.ad.params.NeoAdVideoParams;
import app.ad.params.AdInfoParams;
import app.ad.params.CommercialLogParams;
import app.ad.params.PageJsonParams;

import app.model.AdLogEvent;

public interface NeoAdBridge extends BridgeApi {

    @NonNull
    @Override
    String getSceneName();

    /**
     * Takes no payload, so its answer comes back only through the callback.
     */
    @BridgeMethod("isLivePluginAvailable")
    void isLivePluginAvailable(Activity activity, BridgeCallback<Object> callback);

    @BridgeMethod("startFansTopLivePlay")
    void startFansTopLivePlay(Activity activity,
            @BridgeParam @NonNull FansTopLivePlayParams params,
            BridgeCallback<Object> callback);

    @BridgeMethod("reportAdLog")
    void reportAdLog(Activity activity, @BridgeParam @NonNull AdLogParams logParams, BridgeCallback<Object> callback);

    @BridgeMethod("getAdInfo")
    void getAdInfo(Activity activity, @BridgeParam @NonNull AdInfoParams params, BridgeCallback<Object> callback);
    @BridgeMethod("getPageJSON")
    void getPageJSON(@BridgeParam PageJsonParams params, BridgeCallback<String> callback);


    @BridgeMethod("saveImageWithUrl")
    void saveImageWithUrl(Activity activity, @BridgeParam @NonNull String url, BridgeCallback<Object> callback);

    /**
     * Takes neither an Activity nor a payload.
     */
    @BridgeMethod("getEapiRequestParams")
    void getEapiRequestParams(BridgeCallback<Object> callback);

    /**
     * The payload arrives as raw JSON text, unlike the typed params objects of the neighbouring
     * methods.
     */
    @BridgeMethod("adFlashArrive")
    void adFlashArrive(Activity activity, @BridgeParam @NonNull String json, BridgeCallback<Object> callback);

    @BridgeMethod("startNeoAdVideo")
    void startNeoAdVideo(Activity activity, @BridgeParam @NonNull NeoAdVideoParams json, BridgeCallback<Object> callback);


    @BridgeMethod("commercialLog")
    void commercialLog(Activity activity, @BridgeParam @NonNull CommercialLogParams json, BridgeCallback<Object> callback);

    @BridgeMethod("openVideoFeedPage")
    void openVideoFeedPage(Activity activity, @BridgeParam VideoFeedPageParams videoFeedPageParams, BridgeCallback<Object> callback);

    @BridgeMethod("openVideoFeedListPage")
    void openVideoFeedListPage(Activity activity, @BridgeParam VideoFeedListPageParams videoFeedListPageParams, BridgeCallback<Object> callback);

    /**
     * Takes the same AdLogEvent model that AdEventBridge.reportAdLogEvent accepts.
     */
    @BridgeMethod("reportAdLogAction")
    void reportAdLogAction(Activity activity, @BridgeParam @NonNull AdLogEvent json, BridgeCallback<Object> callback);
}
