/*
 * Routes hardware back-key events from a floating fragment's dialog. When the config forbids
 * closing by back, the press goes to the hosted RN fragment and the dialog never sees it.
 * Otherwise the fragment's own onBackPressed decides, but only on key-down and only while
 * isAnimating is clear; ResetFlagTask clears that flag.
 */
package app.krn.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.kwai.kds.krn.api.page.KrnFloatingFragment;
import com.kwai.kds.krn.api.page.KwaiRnFragment;

import java.util.Objects;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

    public final KrnFloatingFragment floatingFragment;

    public BackKeyListener(KrnFloatingFragment fragment) {
        this.floatingFragment = fragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        KrnFloatingFragment fragment = this.floatingFragment;
        int flag = KrnFloatingFragment.DEFAULT_FLAGS;
        Objects.requireNonNull(fragment);
        if (i == KeyEvent.KEYCODE_BACK) {
            if (!fragment.krnFloatingConfig.isBackClosable()) {
                // 当前页面禁止back,把back事件交给RN页面
                KwaiRnFragment rnFragment = fragment.rnFragment;
                if (rnFragment != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    rnFragment.onBackPressed();
                }
                // Returning true for both the down and up events keeps the dialog from closing on
                // back, while only the down event reaches onBackPressed, so one press triggers it
                // once.
                return true;
            } else if (!fragment.isAnimating && keyEvent.getAction() == KeyEvent.ACTION_DOWN && fragment.onBackPressed()) {
                return true;
            }
        }

        return false;
    }
}
