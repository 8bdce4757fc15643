/*
 * Recovers a page's React root after an error. It unmounts the React application if the wrapped
 * view is a ReactRootView, and resets the KrnDelegate if the view is a KrnReactRootView with a
 * delegate. A patch hook can take over the whole run.
 */
package telnelix;

import com.facebook.react.ReactRootView;
import com.kuaishou.krn.delegate.KrnDelegate;
import com.kuaishou.krn.exception.KrnNativeExceptionHandler;
import com.kuaishou.krn.widget.react.KrnReactRootView;
import com.kwai.robust.PatchProxy;

import krncontext.PageContext;

import krnlog.KrnLogger;

import uimanager.layout.ViewNodeWrapper;

import kotlin.jvm.internal.Intrinsics;

public final class UnmountReactRunnable implements Runnable {

    public UnmountReactRunnable(PageContext krnContext, ViewNodeWrapper viewNodeWrapper) {
        this.krnContext = krnContext;
        this.reactRoot = viewNodeWrapper;
    }

    @Override
    public final void run() {
        PageContext krnContext = this.krnContext;
        ViewNodeWrapper viewNodeWrapper = this.reactRoot;
        if (!PatchProxy.applyVoidTwoRefsWithListener(krnContext, viewNodeWrapper, null, KrnNativeExceptionHandler.class, "7")) {
            Intrinsics.checkNotNullParameter(krnContext, "$krnContext");
            Intrinsics.checkNotNullParameter(viewNodeWrapper, "$reactRoot");
            KrnLogger.error("unmount react application and reset, " + krnContext);
            KrnReactRootView krnReactRootView = null;
            // The two type checks are independent, so a view of both types is unmounted first and
            // then has its delegate reset.
            ReactRootView reactRootLayout = viewNodeWrapper instanceof ReactRootView ? (ReactRootView) viewNodeWrapper : null;
            if (reactRootLayout != null) {
                reactRootLayout.unmountReactApplication();
            }
            if (viewNodeWrapper instanceof KrnReactRootView) {
                krnReactRootView = (KrnReactRootView) viewNodeWrapper;
            }
            if (krnReactRootView != null) {
                KrnDelegate krnDelegate = krnReactRootView.getKrnDelegate();
                if (krnDelegate != null) {
                    krnDelegate.reset();
                }
            }
            PatchProxy.onMethodExit(KrnNativeExceptionHandler.class, "7");
        }
    }

    /**
     * The captured page context; the run only null-checks and logs it.
     */
    public final PageContext krnContext;

    /**
     * The view to recover; it may be any ViewNodeWrapper, and types matching neither check are
     * left untouched.
     */
    public final ViewNodeWrapper reactRoot;
}
