/*
 * A ShareService that opens the download dialog for the wrapped photo's feed, using the current
 * configuration, once its observable is subscribed. The work goes through
 * PhotoDownloadHelperKt.downloadStart. The timeline flag only affects which source string
 * DownloadSources.getDownloadWechatSource returns.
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

import sharesource.DownloadSources;

import kotlin.jvm.internal.Intrinsics;

public final class WechatDownloadPopupTask extends ShareService {
    public final boolean isTimeline;
    @NotNull
    public final QPhoto photo;

    public WechatDownloadPopupTask(@NotNull QPhoto photo, boolean isTimelineShare, @NotNull ShareConfiguration conf) {
        super(conf);
        Intrinsics.checkNotNullParameter(photo, "photo");
        Intrinsics.checkNotNullParameter(conf, "conf");
        this.photo = photo;
        this.isTimeline = isTimelineShare;
    }

    @Override
    @NotNull
    public Observable<ShareConfiguration> buildObservable() {
        Object apply = PatchProxy.apply(this, WechatDownloadPopupTask.class, "1");
        if (apply != PatchProxyResult.class) {
            return (Observable) apply;
        }
        ShareConfiguration configuration = getConfiguration();
        BaseFeed entity = this.photo.getEntity();
        Intrinsics.checkNotNullExpressionValue(entity, "getEntity(...)");
        // The chosen source reaches DownloadStartAction, where DownloadSources.isSpecialSource
        // helps decide which download listener is used.
        String source = DownloadSources.getDownloadWechatSource(this.isTimeline);
        Intrinsics.checkNotNullExpressionValue(source, "getDownloadWechatSource(...)");
        // Mask 8 and the null options and marker match QqDownloadPopupTask. The two tasks differ
        // only in how the source string is chosen.
        return PhotoDownloadHelperKt.downloadStart(configuration, entity, source, null, 8, null);
    }
}
