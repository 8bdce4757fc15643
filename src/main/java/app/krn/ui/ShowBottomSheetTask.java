/*
 * Runs on a later turn to raise the fragment's bottom sheet. It applies the config's animation
 * duration to the behavior first and then sets the behavior's state, so the move uses that
 * duration.
 */
package app.krn.ui;

import android.view.View;

import com.google.android.material.bottomsheet.KrnBottomSheetBehavior2;
import com.kwai.kds.krn.api.page.KwaiKrnBottomSheetSlideFullScreenFragment;

import krn.container.KrnContainerUtils;

/**
 * Brings a hidden sheet up to its half height once it is laid out, with the config's animation
 * duration.
 */
public final class ShowBottomSheetTask implements Runnable {

    public final KwaiKrnBottomSheetSlideFullScreenFragment fragment;
    public final FloatingConfig config;
    public final KrnBottomSheetBehavior2<View> behavior;

    public ShowBottomSheetTask(KwaiKrnBottomSheetSlideFullScreenFragment fragment, FloatingConfig config,
            KrnBottomSheetBehavior2<View> behavior) {
        this.fragment = fragment;
        this.config = config;
        this.behavior = behavior;
    }

    @Override
    public final void run() {
        // Without a view the fragment has no laid-out sheet, so the task ends here and does not
        // post itself again.
        if (fragment.getView() == null) {
            return;
        }
        KrnContainerUtils.INSTANCE.applyAnimDuration(fragment.getContext(), behavior, config);
        behavior.setState(4);
    }
}
