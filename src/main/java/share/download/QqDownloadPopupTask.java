/*
 * A ShareService that opens the download dialog for the wrapped photo's feed, with the current
 * configuration, once its observable is subscribed. The work goes through
 * PhotoDownloadHelperKt.downloadStart. The friend flag only picks the download source string.
 */
package share.download;

import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.entity.QPhoto;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import app.share3.ShareConfiguration;
import app.share3.ShareService;

import kotlin.jvm.internal.Intrinsics;

public final class QqDownloadPopupTask extends ShareService {
    public final boolean isFriend;
    @NotNull
    public final QPhoto photo;

    public QqDownloadPopupTask(@NotNull QPhoto photo, boolean isFriendShare, @NotNull ShareConfiguration conf) {
        super(conf);
        Intrinsics.checkNotNullParameter(photo, "photo");
        Intrinsics.checkNotNullParameter(conf, "conf");
        this.photo = photo;
        this.isFriend = isFriendShare;
    }

    @Override
    @NotNull
    public Observable<ShareConfiguration> buildObservable() {
        Object apply = PatchProxy.apply(this, QqDownloadPopupTask.class, "1");
        if (apply != PatchProxyResult.class) {
            return (Observable) apply;
        }
        ShareConfiguration configuration = getConfiguration();
        BaseFeed entity = this.photo.getEntity();
        Intrinsics.checkNotNullExpressionValue(entity, "getEntity(...)");
        // isFriend true gives "POPUP_QQ" and false gives "POPUP_QQ_ZONE". The string travels on to
        // DownloadStartAction, where DownloadSources.isSpecialSource helps pick the download
        // listener.
        String source = this.isFriend ? "POPUP_QQ" : "POPUP_QQ_ZONE";
        Intrinsics.checkNotNullExpressionValue(source, "getDownloadQQSource(...)");
        // The 8 is the mask argument, which downloadStart passes only to its PatchProxy check.
        return PhotoDownloadHelperKt.downloadStart(configuration, entity, source, null, 8, null);
    }
}
