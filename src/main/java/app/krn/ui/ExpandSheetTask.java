/*
 * Moves a bottom sheet fragment's behavior to state 3 when run, and does nothing if it is already
 * there. Before the move it applies the animation duration from the fragment's krnFloatingConfig
 * to that behavior.
 */
package app.krn.ui;

import com.google.android.material.bottomsheet.FixedBottomSheetBehavior;
import com.kwai.kds.krn.api.page.KwaiKrnBottomSheetFragmentV2;
import com.kwai.robust.PatchProxy;

import krn.container.KrnContainerUtils;

public final class ExpandSheetTask implements Runnable {

    public final KwaiKrnBottomSheetFragmentV2 fragment;

    public ExpandSheetTask(KwaiKrnBottomSheetFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (!PatchProxy.applyVoid(this, ExpandSheetTask.class, "1")) {
            FixedBottomSheetBehavior sheetBehavior = this.fragment.getBottomSheetBehavior();
            // A null behavior counts as not being in state 3, so applyAnimDuration still runs and
            // receives null; only setState is skipped.
            boolean result = sheetBehavior != null && sheetBehavior.getState() == 3;
            if (!result) {
                // 展开前先应用动画配置
                KrnContainerUtils.INSTANCE.applyAnimDuration(fragment.getContext(), fragment.getBottomSheetBehavior(), fragment.krnFloatingConfig);
                FixedBottomSheetBehavior sheetBehavior2 = fragment.getBottomSheetBehavior();
                if (sheetBehavior2 != null) {
                    sheetBehavior2.setState(3);
                }
            }
        }
    }
}
