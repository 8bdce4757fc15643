package app.feed.ui2;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.KwaiDialogFragment;

import bridge.js.BridgeHandler;
import com.kuaishou.android.model.feed.LiveStreamFeed;
import com.kuaishou.android.model.feed.LiveStreamFeedWrapper;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.live.common.ad.fanstop.UpdateFansTopStatusListener;
import com.kwai.framework.model.feed.BaseFeed;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.commercial.pendant.NeoLiveCountDown;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.List;
import java.util.Map;

import androidx.annotation.NonNull;
import app.factory.Readiness;
import app.live.jsbridge.AbstractLiveJsCommand;
import livebridge.LiveCallback;
import livebridge.LiveObserver;
import livebridge.LiveSubscriber;
import livefeed.LiveConfig;

/**
 * Controller for live stream feed operations.
 */
public interface LiveStreamFeedController extends Readiness {

    /**
     * Checks if feed is a live stream feed
     *
     * @param feed feed to check
     * @return true if live stream feed
     */
    boolean isLiveFeed(BaseFeed feed);

    /**
     * Checks if feed is a live ad feed
     *
     * @param feed feed to check
     * @return true if live ad feed
     */
    boolean isLiveAdFeed(BaseFeed feed);

    /**
     * Called when feed is bound
     *
     * @param feed bound feed
     */
    void onFeedBound(BaseFeed feed);

    /**
     * Gets live stream ID
     *
     * @return live ID
     */
    String getLiveId();

    /**
     * Gets current live index
     *
     * @return current index
     */
    int getLiveIndex();

    /**
     * Gets live title
     *
     * @param first  first flag
     * @param second second flag
     * @return formatted title
     */
    String getLiveTitle(boolean first, boolean second);

    /**
     * Gets extra live data by index
     *
     * @param index index
     * @return extra data
     */
    Object getLiveExtra(int index);

    /**
     * Checks if live feed should be shown
     *
     * @param item item
     * @param feed feed to check
     * @param flag extra flag
     * @return true if should be shown
     */
    boolean shouldShowLive(Object item, LiveStreamFeed feed, boolean flag);

    /**
     * Checks if live stream is online
     *
     * @param feed feed to check
     * @return true if online
     */
    boolean isLiveStreamOnline(LiveStreamFeed feed);

    /**
     * Checks if live badge can be shown
     *
     * @param feed feed to check
     * @return true if can show
     */
    boolean canShowLiveBadge(LiveStreamFeed feed);

    /**
     * Takes the wrapper rather than the bare LiveStreamFeed, so it can be called before a wrapper
     * is unwrapped.
     */
    boolean isLiveWrapperValid(LiveStreamFeedWrapper wrapper);

    /**
     * Takes no feed, so the answer is the same for every item in the list.
     */
    boolean isLiveEnabled();

    boolean isLiveCardVisible(LiveStreamFeed feed);

    boolean isLiveIndexValid(int index);

    /**
     * position and actionType are both ints, so swapping them still compiles. photo must not be
     * null; extraParams may be.
     */
    void reportLiveClick(int position, @NonNull QPhoto photo, int actionType, String pageId, Map<String, String> extraParams);

    void reportLiveEvent(@NonNull QPhoto photo, String action, Map<String, String> params);

    String getLiveUrl(QPhoto photo);

    String getLiveString(String key);

    /**
     * params must not be null. photoList1 and photoList2 have the same type, so passing them in
     * the wrong order compiles silently.
     */
    void updateLiveLists(@NonNull Map<String, Object> params, List<QPhoto> photoList1, List<QPhoto> photoList2, QPhoto defaultPhoto);

    @NonNull
    NeoLiveCountDown createCountDown(@NonNull Activity activity, @NonNull View view, @NonNull BaseFeed feed, @NonNull String source, @NonNull NeoLiveCountDown.SCENE scene);

    void runAfterFeedLoad(BaseFeed feed, Runnable r);

    /**
     * Both arguments are plain Object, so the compiler checks nothing about what is passed.
     */
    void bindLiveData(Object data, Object extra);

    /**
     * logLiveExpose, logLiveStream and logLiveStats share one signature, so calling the wrong one
     * still compiles.
     */
    void logLiveExpose(ClientContent.LiveStreamPackage liveStreamPackage);

    void logLiveStream(ClientContent.LiveStreamPackage liveStreamPackage);

    void logLiveStats(ClientContent.LiveStreamPackage liveStreamPackage);

    void releaseLive();

    void refreshLive();

    /**
     * Takes four int arguments after the feed. Their order is the only thing that tells them
     * apart.
     */
    void updateLiveStats(BaseFeed feed, int type, int code, int value, int extra);

    void onLiveDataChanged(Object data);

    /**
     * The counts go in the order like, comment, share, favorite. They are all ints, so a
     * misordered call is not caught at compile time.
     */
    void updateLiveCounts(BaseFeed feed, int likeCount, int commentCount, int shareCount, int favoriteCount);

    void setFansTopListener(UpdateFansTopStatusListener listener);

    UpdateFansTopStatusListener.FansTopStatus getFansTopStatus();

    LiveConfig getLiveConfig();

    void setLiveMuted(boolean muted);

    BridgeHandler createLiveObserver(LiveObserver observer);

    BridgeHandler createLiveSubscriber(LiveSubscriber subscriber);

    BridgeHandler createLiveCallback(LiveCallback callback);

    /**
     * type, title and url are all Strings and code is an int, so argument order has to be kept by
     * hand.
     */
    KwaiDialogFragment showLiveDialog(Activity activity, androidx.fragment.app.FragmentManager fragmentManager, String type, String title, String url, int code);

    /**
     * getLiveThreshold and getLiveScore share a signature and take a caller-supplied fallback, so
     * either can be called in place of the other without a compile error.
     */
    float getLiveThreshold(String key, float defaultValue);

    float getLiveScore(String key, float defaultValue);

    void putLiveParams(Map<String, String> params);

    AbstractLiveJsCommand getLiveHelper();

    PresenterV2 getTitlePresenter();

    PresenterV2 getMenuPresenter();

    PresenterV2 getFansTopPresenter();

    PresenterV2 getBadgePresenter();

    PresenterV2 getLabelPresenter();

    PresenterV2 getCoverPresenter();

    PresenterV2 getAvatarPresenter();

    PresenterV2 getFooterPresenter();

    PresenterV2 getTagPresenter();

    PresenterV2 getCountDownPresenter();

    PresenterV2 getPresenterAt(int index);

}
