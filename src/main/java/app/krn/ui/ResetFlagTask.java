/*
 * Clears the floating fragment's isAnimating flag when run, which lets BackKeyListener pass back
 * presses to onBackPressed again.
 */
package app.krn.ui;

import com.kwai.kds.krn.api.page.KrnFloatingFragment;

public final class ResetFlagTask implements Runnable {

    public final KrnFloatingFragment floatingFragment;

    public ResetFlagTask(KrnFloatingFragment fragment) {
        this.floatingFragment = fragment;
    }

    @Override
    public final void run() {
        floatingFragment.isAnimating = false;
    }
}
