/*
 * Declares the Readiness contract for a splash ad host. It offers state queries such as isCold,
 * isTimeout, isExpired and isShowing, and three loading entry points that share the argument pair
 * RequestTiming and SplashRequestParams. It also has accessors for presenters, views, the
 * advertisement and the SplashInfo, and callbacks set through SplashCallback.
 */
package app.feed.ui2;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.kuaishou.android.model.ads.PhotoAdvertisement;
import com.kuaishou.android.model.ads.SplashInfo;
import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.framework.model.feed.BaseFeed;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import java.util.List;

import app.ad.AdModel;
import app.factory.Readiness;
import app.render.RenderTarget;
import app.splash.SplashConfigProvider;
import app.splash.SplashInfoHolder;
import app.splash2.SplashInfo2;

public interface SplashAdHost extends Readiness {
    boolean canShowFor(BaseFeed feed);

    void onSplashStart();

    boolean isCold();

    SplashConfigProvider getRenderer();

    void clear();

    PhotoAdvertisement getAdvertisement();

    void setTiming(RequestTiming timing);

    boolean isTimeout();

    boolean hasPlayed();

    /**
     * setEndCallback and setCallback both take a SplashCallback, so the same lambda type fits
     * either one.
     */
    void setEndCallback(SplashCallback callback);

    boolean isFirst();

    void addRenderer(SplashInfoHolder renderer);

    boolean hasCache(Context context);

    boolean isSplashReady();

    boolean isExpired();

    void reportTiming(RequestTiming timing, String reason);

    boolean isLoading();

    boolean isRequested();

    void onEnd();

    /**
     * Unlike getView, this requires a non-null RequestTiming.
     */
    RenderTarget getRenderView(@androidx.annotation.NonNull RequestTiming timing);

    BaseFragment getFragment();

    /**
     * loadWithTiming, scheduleLoad and loadAd share this parameter list, so one
     * SplashRequestParams can be passed to any of them.
     */
    void loadWithTiming(RequestTiming timing, SplashRequestParams params);

    void setMuted(boolean muted);

    void showSplash(Activity activity, AdModel model, androidx.core.util.Consumer<Integer> callback);

    boolean isEnabled();

    void onBackground();

    /**
     * getPresenter takes a force flag; getPresenterV2 takes none.
     */
    PresenterV2 getPresenter(boolean force);

    List<String> getBlockList();

    void setEnabled(boolean enabled);

    boolean isDegraded();

    boolean isPreload();

    boolean isAutoPlay();

    void onSkip();

    void onShown(BaseFeed feed);

    void setCallback(SplashCallback callback);

    boolean isSkippable();

    PresenterV2 getPresenterV2();

    String getTimingTag(RequestTiming timing);

    boolean checkTimeout(boolean timeout);

    FrameLayout createAdContainer(Context context);

    void scheduleLoad(RequestTiming timing, SplashRequestParams params);

    RenderTarget getView();

    QPhoto getPhoto();

    boolean shouldShow(BaseFeed feed, Context context);

    void requestAd(Context context, RequestTiming timing);

    boolean isVisible();

    void loadAd(RequestTiming timing, SplashRequestParams params);

    boolean isFullscreen();

    boolean checkNetwork(Context context);

    SplashInfo getSplashInfo();

    boolean isFinished();

    boolean isShowing();

    /**
     * Has public fields and no constructor, so sizes and config stay null and type stays 0 until
     * the caller assigns them.
     */
    class SplashRequestParams {
        public String id;
        public String url;
        public int type;
        public int[] sizes;
        public String tag;
        public String title;
        public SplashInfo2 config;
    }

    /**
     * Has a single abstract method, so it can be given as a lambda.
     */
    interface SplashCallback {
        void onDone();
    }
}
