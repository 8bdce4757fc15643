package qrlogin;

import android.view.View;

import com.velbeno.plugin.qrcode.AuthorizationActivity;

/**
 * The title bar's back button cancels the login like the back key.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final AuthorizationActivity activity;

    public CancelClickListener(AuthorizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.cancelAuthorization();
        activity.setResult(AuthorizationActivity.RESULT_CODE_NONE);
        activity.finish();
    }
}
