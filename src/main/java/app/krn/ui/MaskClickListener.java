/*
 * Handles a click on a bottom sheet's mask. It first sends an onFloatingMaskClick event to the
 * hosted RN fragment, when there is one, and then closes the sheet through closeSheet(true) if the
 * config allows mask clicks. A null config counts as allowing them, and the event goes out even
 * when the sheet stays open.
 */
package app.krn.ui;

import android.view.View;

import com.kwai.kds.krn.api.page.KwaiKrnBottomSheetSlideFullScreenFragment;
import com.kwai.kds.krn.api.page.KwaiRnFragment;
import com.kwai.robust.PatchProxy;

import java.util.Objects;

import krnbase.EventDispatcher;

public final class MaskClickListener implements View.OnClickListener {

    public final KwaiKrnBottomSheetSlideFullScreenFragment fragment;
    public final FloatingConfig config;

    public MaskClickListener(KwaiKrnBottomSheetSlideFullScreenFragment fragment, FloatingConfig config) {
        this.fragment = fragment;
        this.config = config;
    }

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, MaskClickListener.class, "1")) {
            KwaiKrnBottomSheetSlideFullScreenFragment fragment = this.fragment;
            // A null fragment fails here with NullPointerException before any event is sent.
            Objects.requireNonNull(fragment);
            if (!PatchProxy.applyVoid(fragment, KwaiKrnBottomSheetSlideFullScreenFragment.class, "13")) {
                KwaiRnFragment rnFragment = fragment.rnFragment;
                if (rnFragment != null) {
                    EventDispatcher.instance.dispatchEvent(rnFragment, "onFloatingMaskClick", "");
                }
            }
            FloatingConfig config = this.config;
            if (config != null ? config.isMaskClickable() : true) {
                this.fragment.closeSheet(true);
            }
        }
    }
}
