/*
 * Holds the state of one share: inputs fixed at construction (switches, activity, identifiers,
 * panel button data and collaborators), plus public fields that stay null until the share moves
 * on. ShareController.select clears shareService, and the controller's handling of the server
 * answer fills method, mode, URL and, for picture shares, a picture service. PictureService then
 * reads shareUrl, shareInfo, shareMethod, shareMode and the callback from here. The fields are
 * public and unsynchronized, so any step can read or overwrite them.
 */
package app.share3;

import android.app.Activity;

import config.ShareConfig;
import io.reactivex.Single;
import kotlin.jvm.functions.Function3;
import model.PageMetrics;
import painter.PainterModel;
import params.ShareParams;
import ui.ButtonData;

/**
 * One share as the panel runs it: what ShareBuilder set, then what the server answered (method,
 * mode, share object) and the service chosen for the clicked channel.
 */
public class ShareConfiguration {
    public final boolean enableCopy;
    public final boolean enableReport;
    public final TrackerSettings trackerSettings;
    public final Activity activity;
    public final String subBiz;
    public final String subjectId;
    public final String source;
    public final String channel;
    public final String platform;
    public final String shareContent;
    /**
     * Not final: shareMode changes through setShareMode once the server answers; shareType has no
     * setter here but stays writable.
     */
    public String shareType;
    public String shareMode;
    public final ButtonData shareIcon;
    public final ButtonData shareTitle;
    public final ButtonData shareUrlButton;
    public final ButtonData shareImage;
    public final ButtonData shareDesc;
    public final ButtonData shareExtra;
    public final ButtonData sharePoster;
    public final ButtonData shareQr;
    public final String resType;
    public final String subType;
    public final PainterModel infoProvider;
    public final String scene;
    public final ShareConsumer consumer;
    /**
     * PictureService hands this callback's createImage the QR bitmap, or null for a token picture;
     * if the callback or the share object is missing, the bare QR bitmap, possibly null, becomes
     * the picture.
     */
    public final ShareCallback bitmapHandler;
    public final ShareTicker dataSource;
    public final ShareConfig shareConfig;
    public final ShareListener listener;
    /** The time trace of this share (share/bitmap marks its picture steps on it). */
    public final trace.KrnHub hub = new trace.KrnHub();
    public final ShareArguments params;
    public final Function3<? super ShareConfiguration, ? super String, ? super Integer, Boolean> interceptor;
    public final Single<Boolean> enabledSignal;
    public final ShareParams.ResultListener resultHandler;

    /**
     * Null until setShareMethod; PictureService passes it through String.valueOf, so an unset
     * method reaches the callback as the text "null".
     */
    public String shareMethod;
    public String shareMethodType;
    /**
     * Distinct from shareUrlButton: this string stays null until setShareUrl, and a QR_CODE
     * picture is drawn only when it is set.
     */
    public String shareUrl;
    /**
     * PictureService takes mShareAnyData.mShareObject from this; while it or that object is null,
     * the callback is skipped.
     */
    public PageMetrics shareInfo;
    /**
     * ShareController.select resets this to null before each share; if a picture service is set
     * here when the server answer arrives, its stream runs before the channel's service stream.
     */
    public ShareService shareService;
    public ShareExtras extras;

    public ShareConfiguration(boolean enableCopy, boolean enableReport, TrackerSettings trackerSettings,
            Activity activity, String subBiz, String subjectId, String source, String channel, String platform,
            String shareContent, String shareType, String shareMode, ButtonData shareIcon, ButtonData shareTitle,
            ButtonData shareUrl, ButtonData shareImage, ButtonData shareDesc, ButtonData shareExtra,
            ButtonData sharePoster, ButtonData shareQr, String resType, String subType, PainterModel infoProvider,
            String scene, ShareConsumer consumer, ShareCallback bitmapHandler, ShareTicker dataSource,
            ShareConfig shareConfig, ShareListener listener, ShareArguments params,
            Function3<? super ShareConfiguration, ? super String, ? super Integer, Boolean> interceptor,
            Single<Boolean> enabledSignal, ShareParams.ResultListener resultHandler) {
        this.enableCopy = enableCopy;
        this.enableReport = enableReport;
        this.trackerSettings = trackerSettings;
        this.activity = activity;
        this.subBiz = subBiz;
        this.subjectId = subjectId;
        this.source = source;
        this.channel = channel;
        this.platform = platform;
        this.shareContent = shareContent;
        this.shareType = shareType;
        this.shareMode = shareMode;
        this.shareIcon = shareIcon;
        this.shareTitle = shareTitle;
        // The shareUrl argument is button data and lands in shareUrlButton, not in the String
        // field of the same name.
        this.shareUrlButton = shareUrl;
        this.shareImage = shareImage;
        this.shareDesc = shareDesc;
        this.shareExtra = shareExtra;
        this.sharePoster = sharePoster;
        this.shareQr = shareQr;
        this.resType = resType;
        this.subType = subType;
        this.infoProvider = infoProvider;
        this.scene = scene;
        this.consumer = consumer;
        this.bitmapHandler = bitmapHandler;
        this.dataSource = dataSource;
        this.shareConfig = shareConfig;
        this.listener = listener;
        this.params = params;
        this.interceptor = interceptor;
        this.enabledSignal = enabledSignal;
        this.resultHandler = resultHandler;
    }

    /** The panel the server sent for this share, once known. */
    public model.Panel panel;

    public model.Panel getPanel() {
        return panel;
    }

    public String getShareSubBiz() {
        return subBiz;
    }

    public String getShareResourceType() {
        return resType;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * AnalyticsHub.record writes this value as "scene=..." in each pending outcome.
     */
    public String getScene() {
        return scene;
    }

    public TrackerSettings getTrackerSettings() {
        return trackerSettings;
    }

    public ShareCallback getShareCallback() {
        return bitmapHandler;
    }

    public String getShareType() {
        return shareType;
    }

    public String getShareMode() {
        return shareMode;
    }

    public void setShareMode(String shareMode) {
        this.shareMode = shareMode;
    }

    public void setShareMethod(String shareMethod) {
        this.shareMethod = shareMethod;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShareService(ShareService shareService) {
        this.shareService = shareService;
    }

    /** Keeps the server's answer; its share type decides how a picture share is made. */
    public void bindPageMetrics(PageMetrics pageMetrics) {
        // Replaces any earlier answer without a null check, so passing null clears it.
        this.shareInfo = pageMetrics;
    }

    public PageMetrics getShareInfo() {
        return shareInfo;
    }

    public void bindExtras(ShareExtras extras) {
        this.extras = extras;
    }

    public ShareExtras getExtras() {
        return extras;
    }

    public trace.KrnHub getHub() {
        return hub;
    }
}
