/*
 * Contract for a share component, extending PostPlugin, that ShareActions receives as its first
 * argument. It combines synchronous calls acting on activities, web views and views, Intent
 * builders driven by ShareConfig, and Observable-returning requests for share info, task
 * submission, config and permission checks, and location lookup. Results of those requests arrive
 * only when the caller subscribes, so any ordering between them is up to the caller.
 */
package app.share.ops;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.activity.share.model.LocationResponse;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.plugin.impl.SharePlugin.KwaiOp;
import com.velbeno.gifshow.postwork.PostStatus;

import editorimage.EditorImageInfo;

import java.util.List;

import krn.KrnHub;

import app.util3.PostPlugin;

import progress.ProgressItem;

import io.reactivex.Observable;

import response.ApiResponse;

import shareconfig.ShareConfig;

import sharelistener.ShareListener;

import model.PageMetrics;
import sharemodel.ShareInfo;

import sharesettings.ShareSettings;

import sharetask.ShareTaskOptions;

public interface ShareHost extends PostPlugin {
    boolean isShareEnabled();

    void prepareShare(@NonNull GifshowActivity activity, @NonNull Object feed);

    ShareSettings getShareConfig();

    void shareViaWebBridge(YodaBaseWebView webView, PageMetrics metrics);

    void sharePhoto(@NonNull GifshowActivity activity, @NonNull QPhoto photo, KrnHub krnHub);

    Observable<ShareInfo> requestShareInfo(String shareId, int shareType);

    void registerShareListener(ShareListener shareListener);

    void releaseShare();

    void bindShareView(@NonNull View shareView, @NonNull Button shareButton);

    void attachShareModule(@NonNull PresenterV2 module);

    void shareToActivity(Activity activity, PageMetrics metrics);

    void clearShareState();

    /**
     * enableRefreshShare is a boxed Integer, so callers may pass null, unlike the primitive flags
     * elsewhere in this interface; the int result is left to the implementation.
     */
    int performShare(GifshowActivity activity, @NonNull ShareConfig shareConfig, boolean shouldShowIcon, @NonNull Object feed, Integer enableRefreshShare);

    void showShareToast(GifshowActivity activity, String shareToastText);

    void handleShareResult(ShareInfo shareInfo);

    void shareToWebView(YodaBaseWebView webView, PageMetrics metrics);

    void shareToSystem(Activity activity, PageMetrics metrics);

    void openShareChooser(GifshowActivity gifshowActivity, Object feed);

    Intent buildShareIntent(Context context);

    Intent buildCopyLinkIntent(ShareConfig shareConfig);

    Intent buildPreviewIntent(ShareConfig shareConfig, boolean preview);

    /**
     * Three positional booleans follow shareConfig; callers must keep them in order, since the
     * types cannot catch a swapped pair.
     */
    Intent createShareIntent(ShareConfig shareConfig, boolean firstOption, boolean secondOption, boolean thirdOption);

    List<KwaiOp> getShareOps(Context context);

    long getShareTimestamp();

    void launchShare(Activity activity, ShareConfig shareConfig);

    /**
     * Both list and options are marked non-null, and the three trailing booleans are positional;
     * progress or counts arrive as Integer emissions.
     */
    Observable<Integer> submitShareTasks(@NonNull List<EditorImageInfo> dynamicShareImageList, @NonNull ShareTaskOptions taskOptions, boolean isVertical, boolean isShareVideoTpl, boolean needAtlas);

    Observable<Boolean> checkShareConfig(@NonNull ShareConfig shareConfig);

    Observable<Boolean> requestShareAllowed(Activity activity, ShareConfig shareConfig);

    /**
     * The response comes wrapped in ApiResponse, so callers unwrap LocationResponse from it after
     * subscribing.
     */
    Observable<ApiResponse<LocationResponse>> requestShareLocation(String keyword);

    void onShareProgress(ProgressItem shareInfo, int progress);

    void showShareDialog(Context context, ShareConfig shareConfig);

    void onPostStatusUpdated(PostStatus status, ShareInfo shareInfo);

    boolean isShareAllowedFor(boolean enabled);
}
