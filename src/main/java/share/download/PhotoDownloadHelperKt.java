/*
 * Builds the observable that starts a feed download from a share. It emits the given configuration
 * once and runs DownloadStartAction on it, which opens the download dialog. Nothing happens until
 * the caller subscribes, so share services can return this observable without acting themselves.
 * Two PatchProxy checks can each replace the whole result: the first covers all six arguments, the
 * second only the first three.
 */
package share.download;

import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import downloadoption.DownloadStartOptions;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.share3.ShareConfiguration;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nPhotoDownloadHelper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 PhotoDownloadHelper.kt\ncom/velbeno/gifshow/share/forward/PhotoDownloadHelperKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,56:1\n1#2:57\n*E\n")
public final class PhotoDownloadHelperKt {
    // options and marker are not forwarded; the download always starts with null options
    public static Observable downloadStart(ShareConfiguration conf, BaseFeed feed, String source, DownloadStartOptions options, int mask, Object marker) {
        if (PatchProxy.isSupport(PhotoDownloadHelperKt.class)) {
            Object apply = PatchProxy.apply(new Object[]{conf, feed, source, null, Integer.valueOf(mask), null}, null, PhotoDownloadHelperKt.class,
                    "2");
            if (apply != PatchProxyResult.class) {
                return (Observable) apply;
            }
        }
        // This runs only when the first check is unsupported or returns PatchProxyResult.class. A
        // null conf, feed or source then throws in the checks below.
        Object applyFourRefs = PatchProxy.applyFourRefs(conf, feed, source, null, null, PhotoDownloadHelperKt.class, "1");
        Observable doOnNext;
        if (applyFourRefs != PatchProxyResult.class) {
            doOnNext = (Observable) applyFourRefs;
        } else {
            Intrinsics.checkNotNullParameter(conf, "conf");
            Intrinsics.checkNotNullParameter(feed, "feed");
            Intrinsics.checkNotNullParameter(source, "source");
            // The dialog opens from doOnNext when the single configuration is emitted, with
            // subscription on the AndroidSchedulers.mainThread() scheduler.
            doOnNext = Observable.just(conf).subscribeOn(AndroidSchedulers.mainThread()).doOnNext(new DownloadStartAction<>(source, conf, feed));
            Intrinsics.checkNotNullExpressionValue(doOnNext, "doOnNext(...)");
        }
        return doOnNext;
    }
}
