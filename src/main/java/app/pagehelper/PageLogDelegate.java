/*
 * Routes the four LogPrinter levels (debug, error, info, warn) to the matching KwaiLog calls.
 * Every call is nested under the shared PageConstants.TAG, with the caller's tag passed as a
 * second tag. Each method offers its call to PatchProxy first and skips logging when that returns
 * true. Otherwise it rejects a null tag or message before anything is written.
 */
package app.pagehelper;

import com.kwai.logger.KwaiLog;
import com.kwai.robust.PatchProxy;

import pagestacklog.LogPrinter;

import kotlin.jvm.internal.Intrinsics;

public final class PageLogDelegate implements LogPrinter {

    @Override
    public void logD(String tag, String message) {
        if (PatchProxy.applyVoidTwoRefs(tag, message, this, PageLogDelegate.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        // The fixed outer tag comes first and the caller's tag second; the other three levels
        // follow exactly this shape.
        KwaiLog.debug(PageConstants.TAG, tag, message);
    }

    @Override
    public void logE(String tag, String message) {
        if (PatchProxy.applyVoidTwoRefs(tag, message, this, PageLogDelegate.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        KwaiLog.error(PageConstants.TAG, tag, message);
    }

    @Override
    public void logI(String tag, String message) {
        if (PatchProxy.applyVoidTwoRefs(tag, message, this, PageLogDelegate.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        KwaiLog.info(PageConstants.TAG, tag, message);
    }

    @Override
    public void logW(String tag, String message) {
        if (PatchProxy.applyVoidTwoRefs(tag, message, this, PageLogDelegate.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        KwaiLog.warn(PageConstants.TAG, tag, message);
    }
}
