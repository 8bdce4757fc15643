/*
 * Handles taps on the confirm button. It first logs an element event with the fragment's content
 * package. It then submits the login at once or, if the agreement is unchecked, hides the keyboard
 * and shows the agreement dialog instead. When that dialog is dismissed, the agreement view is
 * refreshed, and the login is submitted only if the agreement is now checked.
 */
package login.account;

import android.view.View;

import agreement.AgreementDialogHelper;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.widget.SafeClickListener;

import dialog.AgreementDialogConfig;
import listener.PopupListener;
import logger.ElementLogger;
import logger.LoginLogger;
import util.ActivityUtils;

public class ShowPopupClickListener extends SafeClickListener {
    public final PasswordLoginPresenter presenter;

    public ShowPopupClickListener(PasswordLoginPresenter presenter2) {
        this.presenter = presenter2;
    }

    @Override
    public void doClick(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, ShowPopupClickListener.class, "1")) {
            ClientContent.ContentPackage contentPackage = this.presenter.loginFragment.getContentPackage();
            // LoginLogger's patch point "7" can replace only this logging; the rest of the click
            // still runs.
            if (!PatchProxy.applyVoidOneRefs(contentPackage, null, LoginLogger.class, "7")) {
                ElementLogger.logElement("", 1, 6, contentPackage);
            }
            // Without the agreement accepted, ask for it first and log in once it is
            if (!this.presenter.isAgreementChecked()) {
                ActivityUtils.hideSoftInput(this.presenter.getActivity().getWindow());
                AgreementDialogHelper.show(this.presenter.getActivity(), new AgreementDialogConfig(false, this.presenter.loginParams.get(), new PopupListener() {
                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onDismiss() {
                        if (!PatchProxy.applyVoid(this, getClass(), "1")) {
                            AgreementDialogHelper.refresh(ShowPopupClickListener.this.presenter.agreementView);
                            if (ShowPopupClickListener.this.presenter.isAgreementChecked()) {
                                ShowPopupClickListener.this.presenter.submitLogin();
                            }
                        }
                    }
                }));
                // Returning here leaves submitLogin to onDismiss, so a dismissal with the
                // agreement still unchecked starts no login.
                return;
            }
            this.presenter.submitLogin();
        }
    }
}
