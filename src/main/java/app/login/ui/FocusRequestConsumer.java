/*
 * Moves keyboard focus to whichever input the account login form currently shows, checking the
 * password input first and the captcha input second, and ignores the boolean it receives. It does
 * nothing while protocolChecked, which TextColorConsumer sets, is false.
 */
package app.login.ui;

import android.view.View;
import android.view.ViewGroup;

import check.ActivityChecker;

public final class FocusRequestConsumer implements io.reactivex.functions.Consumer {

    public final AccountLoginPresenter host;

    @Override
    public final void accept(Object obj) {

        AccountLoginPresenter accountLoginPresenter = this.host;
        Boolean bool = (Boolean) obj;

        if (!accountLoginPresenter.protocolChecked) {
            return;
        }

        ViewGroup viewGroup = accountLoginPresenter.passwordInputLayout;
        if (viewGroup != null && viewGroup.getVisibility() == View.VISIBLE) {
            // Skips focusing when ActivityChecker reports the activity as invalid.
            if (ActivityChecker.isActivityInvalid(accountLoginPresenter.getActivity())) {
                return;
            }
            accountLoginPresenter.passwordEditText.requestFocus();
            accountLoginPresenter.focusInput(accountLoginPresenter.passwordInputLayout, accountLoginPresenter.passwordEditText, false);
            return;
        }

        ViewGroup viewGroup2 = accountLoginPresenter.captchaInputLayout;
        if (viewGroup2 != null && viewGroup2.getVisibility() == View.VISIBLE) {
            if (ActivityChecker.isActivityInvalid(accountLoginPresenter.getActivity())) {
                return;
            }
            accountLoginPresenter.captchaEditText.requestFocus();
            // The third argument passes whether the big fetch-code button is visible, matching how
            // LoginModeSwitcher focuses the captcha field in that layout; the password path always
            // passes false.
            accountLoginPresenter.focusInput(accountLoginPresenter.captchaInputLayout, accountLoginPresenter.captchaEditText, accountLoginPresenter.isBigButtonVisible());
        }
    }

    public FocusRequestConsumer(AccountLoginPresenter host) {
        this.host = host;
    }
}
