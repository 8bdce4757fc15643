package loginflow;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.TextView;
import com.kuaishou.llmerchant.R;
import protocol.ProtocolDialogRequest;

/** The login protocol: its tip text and the dialog that asks the user to accept it. */
public final class ShareRuntimeHolder {
    private ShareRuntimeHolder() {
    }

    public static void bindProtocolTip(Context context, TextView tip) {
        if (context != null && tip != null) {
            tip.setText(R.string.login_protocol_tip);
        }
    }

    /** The protocol box can be toggled unless the screen is going away. */
    public static boolean shouldBlockToggle(Activity activity) {
        return activity == null || activity.isFinishing();
    }

    public static void showProtocolDialog(Activity activity, ProtocolDialogRequest request) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.login_protocol_tip)
                .setPositiveButton(R.string.login_protocol_agree, (d, which) -> request.callback.onResult(true))
                .setNegativeButton(R.string.login_protocol_cancel, (d, which) -> request.callback.onResult(false))
                .create();
        dialog.show();
        request.callback.onShow();
    }
}
