/*
 * Closes the floating fragment whenever a touch lands outside its dialog, and returns true so the
 * dialog treats that touch as handled.
 */
package app.krn.ui;

import com.kwai.kds.krn.api.page.KrnFloatingFragment;
import com.kwai.kds.krn.api.page.OutsideTouchDialog;

public final class FloatingCloseCallback implements OutsideTouchDialog.OutsideTouchListener {

    public final KrnFloatingFragment fragment;

    public FloatingCloseCallback(KrnFloatingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onOutsideTouch() {
        KrnFloatingFragment fragment = this.fragment;
        int flag = KrnFloatingFragment.DEFAULT_FLAGS;
        fragment.closeFloating();
        return true;
    }
}
