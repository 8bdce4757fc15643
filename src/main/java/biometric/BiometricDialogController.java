package biometric;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.KwaiDialogFragment;

/**
 * The screen a local biometric check shows its loading dialog and result notices on. Without a
 * screen the check runs with its UI disabled.
 */
public class BiometricDialogController {
    public final FragmentActivity activity;
    public final boolean cancelable;
    public final int mode;
    public final boolean uiDisabled;
    public KwaiDialogFragment loadingDialog;

    public BiometricDialogController(FragmentActivity activity, boolean cancelable, int mode) {
        this.activity = activity;
        this.cancelable = cancelable;
        this.mode = mode;
        this.uiDisabled = activity == null;
    }
}
