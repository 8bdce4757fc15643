package app.login.ui;

import android.app.Activity;
import android.view.View;

/** The title bar's back button: leaves the login page as the back key does. */
public final class ActionBarBackListener implements View.OnClickListener {
    public final LoginParamsPresenter host;

    public ActionBarBackListener(LoginParamsPresenter host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = host.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
