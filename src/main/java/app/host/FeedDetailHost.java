/*
 * Wide host contract for a feed detail page. It hands out three InitModule objects and registers
 * and removes ButtonData callbacks and PresenterListener listeners. It binds PresenterV2 objects
 * to named regions and to a FragmentPager item. It answers many boolean state queries and starts
 * RxJava requests for tabs and for details. It extends Readiness, so callers can check isReady
 * before relying on it. Every static method in PresenterHelper takes this host as its first
 * argument.
 */
package app.host;

import android.app.Activity;
import android.content.Intent;

import com.kwai.feature.api.feed.detail.router.biz.nasa.NasaBizParam;
import com.kwai.framework.init.InitModule;
import com.smile.gifmaker.mvps.presenter.PresenterListener;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import androidx.annotation.NonNull;
import app.factory.Readiness;
import pager.FragmentPager;
import response.ApiResponse;
import api.ApiResult;
import json.ButtonData;
import io.reactivex.Observable;
import kt.ReceiverCallback;
import cover.CoverInfo;
import card.CardHost;
import player.PlayerContext;
import page.PageShowRequest;

public interface FeedDetailHost extends Readiness {

    InitModule getInitModule();

    InitModule getStartupModule();

    InitModule getMainModule();

    void addCallback(@NonNull ButtonData callback);

    void addDetailCallback(ButtonData addDetailCallback);

    /**
     * Takes a PresenterListener rather than a PresenterV2. removePresenter and
     * PresenterHelper.attachHost use the same type.
     */
    void addPresenter(PresenterListener presenterV2);
    
    void attachFragment(androidx.fragment.app.FragmentActivity fragment);

    void bindBottom(PresenterV2 presenterV2);

    void bindFooter(PresenterV2 presenterV2);

    void bindHeader(PresenterV2 presenterV2);

    /**
     * Unlike the other bind methods, this one also receives a FragmentPager.
     * PresenterHelper.attachModel takes the same host, pager and presenter trio.
     */
    void bindItem(FragmentPager fragmentPager, PresenterV2 presenterV2);

    void bindLeft(PresenterV2 presenterV2);

    void bindPresenter(PresenterV2 presenterV2);

    void bindRight(PresenterV2 presenterV2);

    void bindTop(PresenterV2 presenterV2);

    void clearState();

    void closeDialog(Activity activity, Object dialog);

    boolean isNasaEnabled(NasaBizParam bizParam, String permission);

    /**
     * Has the same parameter shape as isNasaEnabled, a NasaBizParam plus a permission string, and
     * also returns a boolean.
     */
    boolean checkNasaPermission(NasaBizParam checkPermission, String permission);

    boolean canShowFor(Activity activity, PageShowRequest request);

    /**
     * selectedIndex and flags are plain ints. getIndex and isValidIndex on this host work with the
     * same kind of int index.
     */
    boolean canShowPage(Activity activity, String code, int selectedIndex, int flags);

    boolean isShowing();

    boolean isPlaying();

    boolean isCollapsed();

    boolean isPaused();

    boolean isAdShown();

    boolean isVisible();

    boolean isLoading();

    boolean isValidIndex(int index);

    boolean isOnline();

    ReceiverCallback<String, String, String> getStatus();

    int getCount();

    boolean isSupported(int type);
    
    boolean isTabSelected(int index);

    boolean isInList(String list,int value);

    boolean isAvailable();

    boolean hasItem(int itemId);

    int getIndex();
    
    boolean isLoaded();
    
    boolean isInFront();
    
    boolean isLandscape();

    boolean isMuted();

    boolean isFullscreen();

    boolean isNightMode();

    boolean isActivityValid(Activity activity);
    
    void onPageSelected(int pageIndex);

    void onActivityResume(Activity activity);
    
    void onBackPressed();

    void onPushPermissionElementEvent(int eventType, String message, int requestCode);

    void openDialog(Activity activity, Object dialog);
    
    void openPage(BaseFragment fragment, Intent intent);

    void openUrl(Activity activity, String url);

    void release();

    void reportEvent(String event, String s, String s2);

    void removeCallback(ButtonData callback);

    void removeDetailCallback(ButtonData callback);

    void removePresenter(PresenterListener presenter);

    void saveState(String key, String stateValue);

    void scrollTo(int index);

    void setFullScreen(boolean full, boolean isfullscreen2);

    void setLoading(boolean status, String id);

    void setVisible(boolean value);
    
    void showCover(CoverInfo cover, int action);

    void showToast(int value, String message);

    ButtonData mergeCallback(ButtonData callback1, String callback2);

    boolean checkPermission(boolean authorizingPreCheckReqPermission, String excel_upload_dialog_permission_permission);

    /**
     * Chooses a presenter by a boolean, not by a position.
     */
    PresenterV2 getPresenterAt(boolean receiver);

    <T> T getConfigValue(String key, T defaultValue);

    PresenterV2 getTopPresenter();

    void refreshUi();

    String formatText(String key);

    /**
     * Returns an RxJava Observable, so the caller picks the subscribe and observe schedulers, for
     * example from Schedulers.instance.
     */
    Observable<ApiResponse<ApiResult>> requestTabs(String feedId);

    /**
     * The result is typed Observable<Object>, so subscribers must cast each emitted detail
     * themselves.
     */
    Observable<Object> requestDetail(String feedId, String url, String entryId, int index, String sessionId);

    CardHost getCardHost();
    
    void setCardHost(CardHost host);

    void unbindPresenter(PresenterV2 presenter);

    PlayerContext getPlayerContext();

    PresenterV2 getFirstPresenter();

    PresenterV2 getSecondPresenter();

    void setBottomVisible(PresenterV2 presenter, boolean status);

    /**
     * Takes the same PresenterV2 type that bindBottom and setBottomVisible receive.
     */
    void unbindBottom(PresenterV2 presenter);
}
