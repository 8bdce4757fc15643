package agreement;

import android.app.Activity;
import android.view.View;

import dialog.AgreementDialogConfig;
import loginflow.ShareRuntimeHolder;
import protocol.ProtocolDialogRequest;

/**
 * Asks for the user agreement in the protocol dialog and keeps whether it was accepted; refresh
 * shows that answer on a page's agreement check box.
 */
public final class AgreementDialogHelper {
    private static boolean accepted;

    private AgreementDialogHelper() {
    }

    public static void show(Activity activity, AgreementDialogConfig config) {
        ShareRuntimeHolder.showProtocolDialog(activity, new ProtocolDialogRequest(new ProtocolDialogRequest.Callback() {
            @Override
            public void onShow() {
                config.mListener.onShow();
            }

            @Override
            public void onResult(boolean result) {
                accepted = result;
                config.mListener.onDismiss();
            }
        }));
    }

    public static void refresh(View agreementView) {
        if (agreementView != null) {
            agreementView.setSelected(accepted);
        }
    }
}
