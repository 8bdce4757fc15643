package signin;

import android.app.Activity;
import android.app.AlertDialog;
import com.kuaishou.llmerchant.R;
import dialog.CaptchaRequest;

/**
 * The check shown when login is tapped before the protocol is ticked: passing it (accepting the
 * protocol) ticks the box.
 */
public final class CaptchaVerifier {
    private CaptchaVerifier() {
    }

    public static void show(Activity activity, CaptchaRequest request) {
        if (activity == null) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.login_protocol_tip)
                .setPositiveButton(R.string.login_protocol_agree, (d, which) -> request.listener.onResult(true))
                .setNegativeButton(R.string.login_protocol_cancel, (d, which) -> request.listener.onResult(false))
                .create();
        dialog.show();
        request.listener.onShow();
    }
}
