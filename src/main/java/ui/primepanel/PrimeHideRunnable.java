/*
 * Sets the controller's prime layout GONE when run. gotoMorePlatform posts it 300 ms after
 * starting the 300 ms fade-out, alongside PrimeHideAnimationListener, which does the same at
 * animation end.
 */
package ui.primepanel;

import android.view.View;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class PrimeHideRunnable implements Runnable {
    public final PrimePanelController panel;

    public PrimeHideRunnable(PrimePanelController primePanelController) {
        this.panel = primePanelController;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, PrimeHideRunnable.class, "1")) {
            return;
        }
        View view = this.panel.primeLayout;
        if (view == null) {
            // Throws if shouldSelectBundle has not stored primeLayout yet.
            Intrinsics.throwUninitializedPropertyAccessException("primeLayoutContainer");
            view = null;
        }
        view.setVisibility(View.GONE);
    }
}
