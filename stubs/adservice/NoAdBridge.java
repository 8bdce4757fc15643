// Stands in for the ad service behind the ad bridges (the "advertise" and "KwaiAd" namespaces that
// pages call, and the live room's ad event reporter), which is not rebuilt here. This device has
// no ads: every call with a callback answers that no ad is available (NO_AD, with a message), the
// live plugin is not available, and no ad log is reported anywhere.
package adservice;

import android.app.Activity;

import app.ad.bridge.AdCallBridge;
import app.ad.bridge.AdEventBridge;
import app.ad.bridge.AdWebViewBridge;
import app.ad.bridge.AdvertiseScene;
import app.ad.bridge.KwaiAdScene;
import app.ad.bridge.NeoAdBridge;
import app.ad.call.AdCallMessage;
import app.ad.params.AdInfoParams;
import app.ad.params.AdLogParams;
import app.ad.params.CommercialLogParams;
import app.ad.params.FansTopLivePlayParams;
import app.ad.params.NeoAdVideoParams;
import app.ad.params.PageJsonParams;
import app.ad.params.VideoFeedListPageParams;
import app.ad.params.VideoFeedPageParams;
import app.model.AdLogEvent;

import bridge.BridgeCallback;

public class NoAdBridge implements AdWebViewBridge, NeoAdBridge, AdEventBridge {
    public static final int NO_AD = -1;
    public static final String NO_AD_MESSAGE = "no ad: no ad service on this device";

    static void noAd(BridgeCallback<?> callback) {
        if (callback != null) {
            callback.onError(NO_AD, NO_AD_MESSAGE);
        }
    }

    @Override
    public String getSceneName() {
        return AdvertiseScene.getSceneName(this);
    }

    @Override
    public void openAdWebView(Activity activity, String url, BridgeCallback<Object> callback) {
        noAd(callback);
    }

    @Override
    public void isLivePluginAvailable(Activity activity, BridgeCallback<Object> callback) {
        callback.onSuccess(false);
    }

    @Override
    public void startFansTopLivePlay(Activity activity, FansTopLivePlayParams params, BridgeCallback<Object> callback) {
        noAd(callback);
    }

    @Override
    public void reportAdLog(Activity activity, AdLogParams logParams, BridgeCallback<Object> callback) {
        noAd(callback);
    }

    @Override
    public void getAdInfo(Activity activity, AdInfoParams params, BridgeCallback<Object> callback) {
        noAd(callback);
    }

    @Override
    public void getPageJSON(PageJsonParams params, BridgeCallback<String> callback) {
        noAd(callback);
    }

    @Override
    public void saveImageWithUrl(Activity activity, String url, BridgeCallback<Object> callback) {
        noAd(callback);
    }

    @Override
    public void getEapiRequestParams(BridgeCallback<Object> callback) {
        noAd(callback);
    }

    @Override
    public void adFlashArrive(Activity activity, String json, BridgeCallback<Object> callback) {
        noAd(callback);
    }

    @Override
    public void startNeoAdVideo(Activity activity, NeoAdVideoParams json, BridgeCallback<Object> callback) {
        noAd(callback);
    }

    @Override
    public void commercialLog(Activity activity, CommercialLogParams json, BridgeCallback<Object> callback) {
        noAd(callback);
    }

    @Override
    public void openVideoFeedPage(Activity activity, VideoFeedPageParams videoFeedPageParams, BridgeCallback<Object> callback) {
        noAd(callback);
    }

    @Override
    public void openVideoFeedListPage(Activity activity, VideoFeedListPageParams videoFeedListPageParams, BridgeCallback<Object> callback) {
        noAd(callback);
    }

    @Override
    public void reportAdLogAction(Activity activity, AdLogEvent json, BridgeCallback<Object> callback) {
        noAd(callback);
    }

    @Override
    public void reportAdLogEvent(AdLogEvent logEvent) {
    }

    /** The "KwaiAd" namespace: its single callAdBridge entry has no ad to call either. */
    public static class KwaiAd implements AdCallBridge {
        @Override
        public String getSceneName() {
            return KwaiAdScene.getSceneName(this);
        }

        @Override
        public void callAdBridge(AdCallMessage msg, BridgeCallback<Object> callback) {
            noAd(callback);
        }
    }
}
