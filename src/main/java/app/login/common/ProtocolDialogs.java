package app.login.common;

import android.app.Activity;
import android.view.View;

import app.login.dialog.ProtocolDialogParams;
import loginflow.ShareRuntimeHolder;
import protocol.ProtocolDialogRequest;

/**
 * The protocol dialog of the login form: the user accepts or refuses the protocol. Hiding the
 * dialog marks the form's protocol check box as the user answered.
 */
public final class ProtocolDialogs {
    private static boolean accepted;

    private ProtocolDialogs() {
    }

    public static void showDialog(Activity activity, ProtocolDialogParams params) {
        accepted = false;
        ShareRuntimeHolder.showProtocolDialog(activity, new ProtocolDialogRequest(new ProtocolDialogRequest.Callback() {
            @Override
            public void onShow() {
                params.listener.onShow();
            }

            @Override
            public void onResult(boolean result) {
                accepted = result;
                params.listener.onDismiss();
            }
        }));
    }

    public static void hideDialog(View protocolCheckbox) {
        if (protocolCheckbox != null && accepted) {
            protocolCheckbox.setSelected(true);
        }
    }
}
