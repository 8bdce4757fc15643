/*
 * Decorates the PHONE_LOGIN intent that LoginEntryPresenter's mail option opens, adding two fixed
 * animation extras, the login source and false for both phone flags.
 */
package loginpanel;

import android.content.Intent;

import com.velbeno.login.util.LoginPageLauncher;

public final class PhoneLoginIntentConfigurer implements LoginPageLauncher.IntentDecorator {
    public final LoginEntryPresenter presenter;

    public PhoneLoginIntentConfigurer(LoginEntryPresenter loginEntryPresenter) {
        this.presenter = loginEntryPresenter;
    }

    @Override
    public final void decorate(Intent intent) {
        LoginEntryPresenter presenter = this.presenter;
        intent.putExtra("start_enter_page_animation", 2130772033);
        intent.putExtra("activityCloseEnterAnimation", 2130772035);
        // Reads loginParams through the presenter when the intent is decorated, not when this
        // decorator is created.
        intent.putExtra("SOURCE_LOGIN", presenter.loginParams.mLoginSource);
        intent.putExtra("login_with_phone", false);
        intent.putExtra("IS_PHONE_PASSWORD_LOGIN", false);
    }
}
