/*
 * Resumes a LoginEntryPresenter option click once the protocol dialog closes: with the agreement
 * now checked, it emits the saved view's id and starts the login, otherwise it shows the options
 * popup again.
 */
package loginpanel;

import android.view.View;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.robust.PatchProxy;

import app.dialog.DialogStateListener;
import app.login.common.ProtocolDialogs;

public class LoginPopupDismissListener implements DialogStateListener {
    public final LoginEntryPresenter presenter;
    public final View view;

    public LoginPopupDismissListener(LoginEntryPresenter loginEntryPresenter, View view) {
        this.presenter = loginEntryPresenter;
        this.view = view;
    }

    @Override
    public void onDismiss() {
        if (PatchProxy.applyVoid(this, LoginPopupDismissListener.class, "1")) {
            return;
        }
        // Re-reads the checkbox first; isAgreementChecked would otherwise see the state from before
        // the dialog.
        ProtocolDialogs.hideDialog(this.presenter.agreementView);
        if (this.presenter.isAgreementChecked()) {
            this.presenter.thirdLoginClickSubject.onNext(Integer.valueOf(this.view.getId()));
            this.presenter.dismissPopupAndLogin();
            return;
        }
        // Reopens the popup that onOptionClick dismissed so another option can be chosen; a null
        // popup is skipped.
        Popup popup = this.presenter.popup;
        if (popup != null) {
            popup.show();
        }
    }

    @Override
    public void onShow() {
    }
}
