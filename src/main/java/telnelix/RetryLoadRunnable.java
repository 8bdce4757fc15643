/*
 * Reacts to a page load exception. If the page has not finished loading and its delegate's retry
 * count is 0, it raises the count, reloads the bundle remote-first, and stops. Otherwise it
 * records the load error with the page tracker and passes the exception to the delegate's handler.
 * So this path retries a given delegate only while its count is still 0.
 */
package telnelix;

import com.kuaishou.krn.delegate.BundleLoadMode;
import com.kuaishou.krn.delegate.KrnDelegate;
import com.kuaishou.krn.exception.KrnNativeExceptionHandler;
import com.kwai.robust.PatchProxy;

import krncontext.PageContext;

import krnlog.KrnLogger;

import krnpage.KrnPage;

import krntrack.DefaultPageTracker;
import krntrack.PageTracker;

import kotlin.jvm.internal.Intrinsics;

public final class RetryLoadRunnable implements Runnable {
    public final PageContext krnContext;
    public final Exception exception;

    public RetryLoadRunnable(PageContext krnContext, Exception exception) {
        this.krnContext = krnContext;
        this.exception = exception;
    }

    @Override
    public final void run() {
        PageContext krnContext = this.krnContext;
        Exception exception = this.exception;
        if (!PatchProxy.applyVoidTwoRefsWithListener(krnContext, exception, null, KrnNativeExceptionHandler.class, "8")) {
            Intrinsics.checkNotNullParameter(krnContext, "$krnContext");
            Intrinsics.checkNotNullParameter(exception, "$exception");
            if (!krnContext.isLoadCompleted()) {
                KrnLogger.error("page load is not completed, " + krnContext);
                KrnPage krnPage = krnContext.getKrnPage();
                KrnDelegate krnDelegate5;
                // Retry happens only when the page and delegate exist and retryCount is 0. For
                // example, a first failure with count 0 reloads and sets the count to 1, while a
                // second failure falls through to error reporting.
                if (!(krnPage == null || (krnDelegate5 = krnPage.getKrnDelegate()) == null || krnDelegate5.getRetryCount() != 0)) {
                    KrnLogger.error("auto retry when load exception");
                    // The count is raised before loadBundle, so any later run of this check sees a
                    // non-zero count.
                    if (!PatchProxy.applyVoid(krnDelegate5, KrnDelegate.class, "54")) {
                        krnDelegate5.retryCount++;
                        krnDelegate5.loadBundle(BundleLoadMode.REMOTE_FIRST, false);
                    }
                    PatchProxy.onMethodExit(KrnNativeExceptionHandler.class, "8");
                    return;
                }
            }
            PageTracker loader = krnContext.getPageTracker();
            if (loader != null) {
                long currentTimeMillis = System.currentTimeMillis();
                // The page tracker must be a DefaultPageTracker, or this cast throws
                // ClassCastException.
                DefaultPageTracker tracker = (DefaultPageTracker) loader;
                tracker.onLoadError(currentTimeMillis, exception);
            }
            KrnPage krnPage2 = krnContext.getKrnPage();
            if (krnPage2 != null) {
                KrnDelegate krnDelegate = krnPage2.getKrnDelegate();
                if (krnDelegate != null) {
                    krnDelegate.handleException(exception);
                }
            }
            PatchProxy.onMethodExit(KrnNativeExceptionHandler.class, "8");
        }
    }
}
