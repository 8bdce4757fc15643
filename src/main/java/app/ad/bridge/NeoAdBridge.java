package app.ad.bridge;

import android.app.Activity;

import f0.a_2;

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

    @a_2
    @Override
    String getSceneName();

    @BridgeMethod("isLivePluginAvailable")
    void isLivePluginAvailable(Activity activity, BridgeCallback<Object> callback);

    @BridgeMethod("startFansTopLivePlay")
    void startFansTopLivePlay(Activity activity,
            @BridgeParam @a_2 FansTopLivePlayParams params,
            BridgeCallback<Object> callback);

    @BridgeMethod("reportAdLog")
    void reportAdLog(Activity activity, @BridgeParam @a_2 AdLogParams logParams, BridgeCallback<Object> callback);

    @BridgeMethod("getAdInfo")
    void getAdInfo(Activity activity, @BridgeParam @a_2 AdInfoParams params, BridgeCallback<Object> callback);
    /**
     * Takes no Activity and, unlike the others, answers with a String.
     */
    @BridgeMethod("getPageJSON")
    void getPageJSON(@BridgeParam PageJsonParams params, BridgeCallback<String> callback);


    @BridgeMethod("saveImageWithUrl")
    void saveImageWithUrl(Activity activity, @BridgeParam @a_2 String url, BridgeCallback<Object> callback);

    /**
     * Takes no Activity and no parameter object.
     */
    @BridgeMethod("getEapiRequestParams")
    void getEapiRequestParams(BridgeCallback<Object> callback);

    /**
     * json arrives as a raw string, not a parsed object.
     */
    @BridgeMethod("adFlashArrive")
    void adFlashArrive(Activity activity, @BridgeParam @a_2 String json, BridgeCallback<Object> callback);

    @BridgeMethod("startNeoAdVideo")
    void startNeoAdVideo(Activity activity, @BridgeParam @a_2 NeoAdVideoParams json, BridgeCallback<Object> callback);


    @BridgeMethod("commercialLog")
    void commercialLog(Activity activity, @BridgeParam @a_2 CommercialLogParams json, BridgeCallback<Object> callback);

    @BridgeMethod("openVideoFeedPage")
    void openVideoFeedPage(Activity activity, @BridgeParam VideoFeedPageParams videoFeedPageParams, BridgeCallback<Object> callback);

    @BridgeMethod("openVideoFeedListPage")
    void openVideoFeedListPage(Activity activity, @BridgeParam VideoFeedListPageParams videoFeedListPageParams, BridgeCallback<Object> callback);

    /**
     * Uses the same AdLogEvent type as AdEventBridge.reportAdLogEvent.
     */
    @BridgeMethod("reportAdLogAction")
    void reportAdLogAction(Activity activity, @BridgeParam @a_2 AdLogEvent json, BridgeCallback<Object> callback);
}
