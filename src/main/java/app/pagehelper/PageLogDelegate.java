package app.pagehelper;

import com.kwai.logger.KwaiLog;
import com.kwai.robust.PatchProxy;

import pagestacklog.LogPrinter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sends page-stack logging to the app logger. Every level logs under PageConstants.TAG and passes
 * the caller's tag as the second argument.
 */
public final class PageLogDelegate implements LogPrinter {

    @Override
    public void logD(String str, String str2) {
        if (PatchProxy.applyVoidTwoRefs(str, str2, this, PageLogDelegate.class, "1")) {
            return;
        }
        // A null tag or message throws here, before anything is logged.
        Intrinsics.checkNotNullParameter(str, "tag");
        Intrinsics.checkNotNullParameter(str2, "message");
        KwaiLog.debug(PageConstants.TAG, str, str2);
    }

    @Override
    public void logE(String str, String str2) {
        if (PatchProxy.applyVoidTwoRefs(str, str2, this, PageLogDelegate.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(str, "tag");
        Intrinsics.checkNotNullParameter(str2, "message");
        KwaiLog.error(PageConstants.TAG, str, str2);
    }

    @Override
    public void logI(String str, String str2) {
        if (PatchProxy.applyVoidTwoRefs(str, str2, this, PageLogDelegate.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(str, "tag");
        Intrinsics.checkNotNullParameter(str2, "message");
        KwaiLog.info(PageConstants.TAG, str, str2);
    }

    @Override
    public void logW(String str, String str2) {
        if (PatchProxy.applyVoidTwoRefs(str, str2, this, PageLogDelegate.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(str, "tag");
        Intrinsics.checkNotNullParameter(str2, "message");
        KwaiLog.warn(PageConstants.TAG, str, str2);
    }
}
