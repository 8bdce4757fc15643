/*
 * An RxJava Consumer that opens the feed download dialog for the stored feed, source and share
 * configuration when a value passes through it. The incoming value is read only by the PatchProxy
 * check. The constructor takes the source first and the feed last, so callers must keep that
 * order.
 */
package share.download;

import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;

import app.share.action.PhotoDownloadDialogs;

import downloadlistener.ConfigDownloadListener;
import downloadhandlers.DefaultDownloadCallback;

import io.reactivex.functions.Consumer;

import app.share3.ShareConfiguration;

import sharesource.DownloadSources;

import soltedor.SolteDor;

import kotlin.jvm.internal.SourceDebugExtension;

import util.StringUtils;

@SourceDebugExtension("SMAP\nPhotoDownloadHelper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 PhotoDownloadHelper.kt\ncom/velbeno/gifshow/share/forward/PhotoDownloadHelperKt$downloadStart$1\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,56:1\n1#2:57\n*E\n")
public final class DownloadStartAction<T> implements Consumer {
    public final BaseFeed feed;
    public final String source;
    public final ShareConfiguration config;

    @Override
    public void accept(Object shareConfiguration) {
        if (PatchProxy.applyVoidOneRefs((ShareConfiguration) shareConfiguration, this, DownloadStartAction.class, "1")) {
            return;
        }
        // The configured listener is chosen when SolteDor is enabled, when DownloadSources marks
        // the source as special, or when the scene is "HORIZONTAL_SCREEN_PHOTO". Every other case
        // falls through to DefaultDownloadCallback.
        if (SolteDor.isSolteDorEnabled() || DownloadSources.isSpecialSource(this.source) || StringUtils.equals(this.config.getScene(), "HORIZONTAL_SCREEN_PHOTO")) {
            ConfigDownloadListener downloadDialogListener = new ConfigDownloadListener();
            // The assignment inside the cast stores config on the listener before getActivity()
            // runs. The listener therefore already holds the configuration when downloadFeed
            // receives it.
            PhotoDownloadDialogs.downloadFeed((GifshowActivity) (downloadDialogListener.configuration = this.config).getActivity(), this.feed, this.source, downloadDialogListener);
            return;
        }
        PhotoDownloadDialogs.downloadFeed((GifshowActivity) this.config.getActivity(), this.feed, this.source, new DefaultDownloadCallback());
    }

    public DownloadStartAction(String downloadSource, ShareConfiguration shareConfiguration, BaseFeed baseFeed) {
        this.source = downloadSource;
        this.config = shareConfiguration;
        this.feed = baseFeed;
    }
}
