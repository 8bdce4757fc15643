/*
 * Hides the controller's prime layout once the fade-out started in gotoMorePlatform ends. Setting
 * it GONE means it no longer takes space or receives touches.
 */
package ui.primepanel;

import android.view.View;
import android.view.animation.Animation;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class PrimeHideAnimationListener implements Animation.AnimationListener {
    public final PrimePanelController panel;

    public PrimeHideAnimationListener(PrimePanelController panelController) {
        this.panel = panelController;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (PatchProxy.applyVoidOneRefs(animation, this, PrimeHideAnimationListener.class, "1")) {
            return;
        }
        View view = this.panel.primeLayout;
        if (view == null) {
            // Kotlin's Intrinsics throws here, so an unset primeLayout fails with
            // UninitializedPropertyAccessException and the null assignment is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("primeLayoutContainer");
            view = null;
        }
        view.setVisibility(View.GONE);
    }
}
