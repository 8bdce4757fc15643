/*
 * Hands a stored exception to the page's KrnDelegate for handling, but only when the context has a
 * page and that page has a delegate. Otherwise it does nothing beyond the patch bookkeeping.
 */
package telnelix;

import com.kuaishou.krn.delegate.KrnDelegate;
import com.kuaishou.krn.exception.KrnNativeExceptionHandler;
import com.kwai.robust.PatchProxy;

import krncontext.PageContext;

import krnpage.KrnPage;

import kotlin.jvm.internal.Intrinsics;

public final class ReportExceptionRunnable implements Runnable {
    public final PageContext krnContext;
    public final Exception exception;

    public ReportExceptionRunnable(PageContext krnContext, Exception exception) {
        this.krnContext = krnContext;
        this.exception = exception;
    }

    @Override
    public final void run() {
        PageContext krnContext = this.krnContext;
        Exception exception = this.exception;
        if (!PatchProxy.applyVoidTwoRefsWithListener(krnContext, exception, null, KrnNativeExceptionHandler.class, "9")) {
            // Both captured values must be non-null, or these checks throw before any page lookup.
            Intrinsics.checkNotNullParameter(krnContext, "$krnContext");
            Intrinsics.checkNotNullParameter(exception, "$exception");
            KrnPage krnPage = krnContext.getKrnPage();
            if (krnPage != null) {
                KrnDelegate krnDelegate = krnPage.getKrnDelegate();
                if (krnDelegate != null) {
                    krnDelegate.handleException(exception);
                }
            }
            // Closes the WithListener patch entry; it is reached only when no patch handled the
            // call.
            PatchProxy.onMethodExit(KrnNativeExceptionHandler.class, "9");
        }
    }
}
