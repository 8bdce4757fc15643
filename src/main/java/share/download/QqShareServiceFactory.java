/*
 * Wraps another ShareServiceFactory and intercepts two kinds of request for one photo: method
 * "DOWNLOAD", and method "TOKEN" with mode "APP". A download request goes to QqDownloadPopupTask
 * when the photo is the user's own or allows download, and to DownloadPermissionTask otherwise.
 * The token request builds a QqShare. Everything else, including a request with an empty method or
 * mode, goes to the wrapped factory, and available() is delegated as well.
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

import share.platform.QqShare;

import kotlin.jvm.internal.Intrinsics;

public final class QqShareServiceFactory<TConf extends ShareConfiguration> implements ShareServiceFactory<TConf> {
    public final boolean isFriend;
    @NotNull
    public final QPhoto photo;
    @NotNull
    public final ShareServiceFactory<ShareConfiguration> qqServiceFactory;

    public QqShareServiceFactory(@NotNull QPhoto photo, boolean isFriendShare, @NotNull ShareServiceFactory<ShareConfiguration> qqKsShareServiceFactory) {
        Intrinsics.checkNotNullParameter(photo, "photo");
        Intrinsics.checkNotNullParameter(qqKsShareServiceFactory, "qqKsShareServiceFactory");
        this.photo = photo;
        this.isFriend = isFriendShare;
        this.qqServiceFactory = qqKsShareServiceFactory;
    }

    @Override
    public boolean available() {
        Object apply = PatchProxy.apply(this, QqShareServiceFactory.class, "1");
        return apply != PatchProxyResult.class ? ((Boolean) apply).booleanValue() : this.qqServiceFactory.available();
    }

    @Override
    @Nullable
    public ShareService createService(@Nullable ShareData shareData, @NotNull TConf conf, @Nullable String shareMethod, @Nullable String shareMode, @NotNull ShareExtras urlMgr) {
        Object apply;
        if (PatchProxy.isSupport(QqShareServiceFactory.class) && (apply = PatchProxy.apply(new Object[]{shareData, conf, shareMethod, shareMode, urlMgr}, this, QqShareServiceFactory.class, "3")) != PatchProxyResult.class) {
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
        if (PatchProxy.isSupport(QqShareServiceFactory.class) && (apply = PatchProxy.apply(new Object[]{shareData, conf, shareMethod, shareMode, urlMgr}, this, QqShareServiceFactory.class, "2")) != PatchProxyResult.class) {
            return (ShareService) apply;
        }
        Intrinsics.checkNotNullParameter(shareData, "shareData");
        Intrinsics.checkNotNullParameter(conf, "conf");
        Intrinsics.checkNotNullParameter(urlMgr, "urlMgr");
        boolean methodOrModeMissing = false;
        // Interception needs both method and mode non-empty. A null or empty value in either sends
        // the request to the wrapped factory, so "DOWNLOAD" with an empty mode is delegated.
        if ((shareMethod == null || shareMethod.length() == 0) || (shareMode == null || shareMode.length() == 0)) {
            methodOrModeMissing = true;
        }
        // Worked cases: "DOWNLOAD"/"APP" on another user's photo that disallows download gives
        // DownloadPermissionTask, and the same request on one's own photo gives
        // QqDownloadPopupTask. "TOKEN"/"APP" gives QqShare, while "TOKEN" with any other mode goes
        // to qqServiceFactory.create. methodOrModeMissing is tested first in each branch, so the
        // equals calls never run on null.
        return (methodOrModeMissing || !shareMethod.equals("DOWNLOAD")) ? (methodOrModeMissing || !shareMethod.equals("TOKEN") || !shareMode.equals("APP")) ? this.qqServiceFactory.create(shareData, conf, shareMethod, shareMode, urlMgr) : new QqShare(shareData, conf) : (this.photo.isMine() || this.photo.isAllowPhotoDownload()) ? new QqDownloadPopupTask(this.photo, this.isFriend, conf) : new DownloadPermissionTask(this.photo, conf);
    }
}
