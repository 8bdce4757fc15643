package app.login.ui;

import android.view.View;

import com.velbeno.gifshow.activity.GifshowActivity;

import forget.ForgetPasswordParams;
import launcher.ForgetPasswordLauncher;
import util.StringUtils;
import com.kuaishou.llmerchant.R;

/**
 * The title bar's right button: opens the forgot-password page for the account typed so far (the
 * phone number only once it is valid), its result going to the page's listener.
 */
public final class ActionBarRightListener implements View.OnClickListener {
    public final LoginParamsPresenter host;

    public ActionBarRightListener(LoginParamsPresenter host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        LoginParamsPresenter presenter = this.host;
        if (!(presenter.getActivity() instanceof GifshowActivity)) {
            return;
        }
        if (presenter.phoneValid && presenter.phoneEditText != null) {
            presenter.phone = StringUtils.getText(presenter.phoneEditText).toString();
        }
        String mail = presenter.loginNameEditText == null ? "" : StringUtils.getText(presenter.loginNameEditText).toString();
        String countryCode = presenter.countryCodeView == null ? "" : presenter.countryCodeView.getText().toString();
        ForgetPasswordParams params = new ForgetPasswordParams();
        params.setAccountInfo(presenter.phone, countryCode, mail, presenter.phoneEditText != null);
        params.setResultListener(presenter.pageListener);
        new ForgetPasswordLauncher(params, R.string.login_title_forget_password).starter.start((GifshowActivity) presenter.getActivity());
    }
}
