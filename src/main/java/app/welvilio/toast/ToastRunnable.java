/*
 * Runnable that passes its message to KsToast.makeTextWithDuration with the info toast style and
 * Toast.LENGTH_SHORT, so the toast call can be posted to run later.
 */
package app.welvilio.toast;

import android.widget.Toast;

import app.toast.KsToast;
import com.kuaishou.llmerchant.R;

public final class ToastRunnable implements Runnable {

    public final String message;

    public ToastRunnable(String message) {
        this.message = message;
    }

    @Override
    public final void run() {
        KsToast.makeTextWithDuration(R.style.toast_style_info, this.message, Toast.LENGTH_SHORT);
    }
}
