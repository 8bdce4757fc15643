/*
 * Wraps another ShareServiceFactory and intercepts two kinds of request for one photo: method
 * "DOWNLOAD", and method "TOKEN" with mode "APP". A download request goes to
 * WechatDownloadPopupTask when the photo is the user's own or allows download, and to
 * DownloadPermissionTask otherwise. The token request builds a WechatShare. Everything else,
 * including a request with an empty method or mode, goes to the wrapped factory, and available()
 * is delegated as well.
 */
package share.download;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.entity.QPhoto;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.share3.ShareConfiguration;
import app.share3.ShareExtras;
import app.share3.ShareService;
import app.share3.ShareServiceFactory;

import model.PageMetrics.ShareData;

import shareplatform.WechatShare;

import kotlin.jvm.internal.Intrinsics;

public final class WechatShareServiceFactory<TConf extends ShareConfiguration> implements ShareServiceFactory<TConf> {
    public final boolean isTimeline;
    @NotNull
    public final QPhoto photo;
    @NotNull
    public final ShareServiceFactory<ShareConfiguration> wechatServiceFactory;

    public WechatShareServiceFactory(@NotNull QPhoto photo, boolean isTimelineShare, @NotNull ShareServiceFactory<ShareConfiguration> wechatKsShareServiceFactory) {
        Intrinsics.checkNotNullParameter(photo, "photo");
        Intrinsics.checkNotNullParameter(wechatKsShareServiceFactory, "wechatKsShareServiceFactory");
        this.photo = photo;
        this.isTimeline = isTimelineShare;
        this.wechatServiceFactory = wechatKsShareServiceFactory;
    }

    @Override
    public boolean available() {
        Object apply = PatchProxy.apply(this, WechatShareServiceFactory.class, "1");
        return apply != PatchProxyResult.class ? ((Boolean) apply).booleanValue() : this.wechatServiceFactory.available();
    }

    @Override
    @Nullable
    public ShareService createService(@Nullable ShareData shareData, @NotNull TConf conf, @Nullable String shareMethod, @Nullable String shareMode, @NotNull ShareExtras urlMgr) {
        Object apply;
        if (PatchProxy.isSupport(WechatShareServiceFactory.class) && (apply = PatchProxy.apply(new Object[]{shareData, conf, shareMethod, shareMode, urlMgr}, this, WechatShareServiceFactory.class, "3")) != PatchProxyResult.class) {
            return (ShareService) apply;
        }
        // Unless PatchProxy answers, the work is done by
        // ShareServiceFactory.DefaultImpls.createService, which receives this factory as its first
        // argument.
        return ShareServiceFactory.DefaultImpls.createService(this, shareData, conf, shareMethod, shareMode, urlMgr);
    }

    @Override
    @Nullable
    public ShareService create(@NotNull ShareData shareData, @NotNull TConf conf, @Nullable String shareMethod, @Nullable String shareMode, @NotNull ShareExtras urlMgr) {
        Object apply;
        if (PatchProxy.isSupport(WechatShareServiceFactory.class) && (apply = PatchProxy.apply(new Object[]{shareData, conf, shareMethod, shareMode, urlMgr}, this, WechatShareServiceFactory.class, "2")) != PatchProxyResult.class) {
            return (ShareService) apply;
        }
        Intrinsics.checkNotNullParameter(shareData, "shareData");
        Intrinsics.checkNotNullParameter(conf, "conf");
        Intrinsics.checkNotNullParameter(urlMgr, "urlMgr");
        boolean methodOrModeMissing = false;
        // Interception needs both method and mode non-empty. A null or empty value in either sends
        // the request to wechatServiceFactory, so "TOKEN" with a null mode is delegated.
        if ((shareMethod == null || shareMethod.length() == 0) || (shareMode == null || shareMode.length() == 0)) {
            methodOrModeMissing = true;
        }
        // Worked cases: "DOWNLOAD"/"APP" on another user's photo that disallows download gives
        // DownloadPermissionTask, while the same request on a photo that allows download gives
        // WechatDownloadPopupTask. "TOKEN"/"APP" gives WechatShare, and "TOKEN" with any other
        // mode goes to wechatServiceFactory.create. methodOrModeMissing is tested first in each
        // branch, so the equals calls never run on null.
        return (methodOrModeMissing || !shareMethod.equals("DOWNLOAD")) ? (methodOrModeMissing || !shareMethod.equals("TOKEN") || !shareMode.equals("APP")) ? this.wechatServiceFactory.create(shareData, conf, shareMethod, shareMode, urlMgr) : new WechatShare(shareData, conf) : (this.photo.isMine() || this.photo.isAllowPhotoDownload()) ? new WechatDownloadPopupTask(this.photo, this.isTimeline, conf) : new DownloadPermissionTask(this.photo, conf);
    }
}
