/*
 * Login result callback for the phone screen. Success only stops the confirm progress. Failure
 * also shows the confirm text again and may toast. Cancel runs the failure path.
 */
package loginview;

import android.view.View;
import callback.LoginResultCallback;
import com.kwai.llmerchant.login.LLPhoneLoginFragment;
import toast.ToastHelper;

/** Outcome of an SMS-code login on the phone screen: a failure restores the confirm button. */
public class SmsLoginListener implements LoginResultCallback {
    protected final LLPhoneLoginFragment mFragment;

    public SmsLoginListener(LLPhoneLoginFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onSuccess() {
        mFragment.setProgressAnimation(mFragment.getConfirmProgressBar(), false);
    }

    @Override
    public void onFailure(String message, Boolean needToProcess) {
        mFragment.setProgressAnimation(mFragment.getConfirmProgressBar(), false);
        if (mFragment.getConfirmBtnText() != null) {
            mFragment.getConfirmBtnText().setVisibility(View.VISIBLE);
        }
        // The toast shows only when needToProcess is not TRUE (null counts as not TRUE) and a
        // message exists. For example, ("bad code", null) toasts, but ("bad code", true) does not.
        if (!Boolean.TRUE.equals(needToProcess) && message != null) {
            ToastHelper.show(0, message);
        }
    }

    @Override
    public void onCancel() {
        // Passing null and TRUE restores the button without a toast.
        onFailure(null, Boolean.TRUE);
    }
}
