/*
 * Privacy presenter for the login page, built on BasePrivacyPresenter. It injects the login-resume
 * subject in onCreate and, once bound, re-renders the protocol text through refreshPopup each time
 * that subject emits. reportAgreeClick records the checkbox state, refreshes the text and logs an
 * agree or disagree element event. showDialog picks the agreement dialog or the privacy dialog by
 * the showAgreement flag. Every method first offers the call to PatchProxy and skips its own body
 * when that returns true.
 */
package app.privacy;

import android.view.View;

import app.feed.log.AnalyticsReporter;
import io.reactivex.subjects.PublishSubject;
import app.util3.JsonObjectBuilder;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.robust.PatchProxy;

import loader.PrivacyDialogs;

import loginmodel.LoginPageInfo;

import login.LoginReporter;

public class LoginPrivacyPresenter extends BasePrivacyPresenter {

    /**
     * When true, showDialog opens the agreement dialog; when false, it opens the privacy dialog.
     */
    public boolean showAgreement;
    /**
     * Sent unchanged as the belong_pos param of the agree-click event.
     */
    public String belongPos;

    public PublishSubject<Boolean> loginResumeSubject;

    public LoginPrivacyPresenter(boolean showAgreement, String belongPos) {
        super();
        if (PatchProxy.applyVoidBooleanObject(LoginPrivacyPresenter.class, "1", this, showAgreement, belongPos)) {
            return;
        }
        this.showAgreement = showAgreement;
        this.belongPos = belongPos;
    }


    @Override
    public void onCreate() {
        if (PatchProxy.applyVoid(this, LoginPrivacyPresenter.class, "2")) {
            return;
        }
        super.onCreate();
        // Injected here so onBind can subscribe to it; if the key yields null, onBind subscribes
        // to nothing.
        loginResumeSubject = (PublishSubject<Boolean>) inject("KEY_IS_LOGIN_PAGE_RESUME");
    }

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, LoginPrivacyPresenter.class, "3")) {
            return;
        }
        super.onBind();

        if (loginResumeSubject != null) {
            // Every emitted Boolean, whatever its value, triggers refreshPopup; the subscription
            // is handed to addToAutoDisposes.
            addToAutoDisposes(loginResumeSubject.subscribe(new PrivacyPresenterConsumer(this)));
        }


    }

    @Override
    public void refreshPopup() {
        if (PatchProxy.applyVoid(this, LoginPrivacyPresenter.class, "6")) {
            return;
        }
        PrivacyDialogs.refreshProtocol(protocolView, getProtocolText());
    }

    @Override
    public void reportAgreeClick() {
        if (PatchProxy.applyVoid(this, LoginPrivacyPresenter.class, "5")) {
            return;
        }
        boolean checked = isChecked();
        // The checked state is copied into the shared PrivacyDialogs.privacyAgreed flag only for
        // login source 97.
        if (loginPageInfoRef.get() != null && loginPageInfoRef.get().mLoginSource == 97) {
            PrivacyDialogs.privacyAgreed = checked;
        }
        refreshPopup();
        LoginPageInfo loginPageInfo = loginPageInfoRef.get();
        // The event is built only when the LoginReporter PatchProxy call returns false. Example:
        // checked true and belongPos "x" give params status=agree and belong_pos=x.
        if (!PatchProxy.applyVoidBooleanObjectObject(LoginReporter.class, "4", null, checked, loginPageInfo, belongPos)) {
            ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
            elementPackage.action2 = "AGREE_PRIVACY_POLICY";
            JsonObjectBuilder paramsBuilder = JsonObjectBuilder.create();
            paramsBuilder.add("status", checked ? "agree" : "disagree");
            paramsBuilder.add("belong_pos", belongPos);
            ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
            ClientContent.LoginSourcePackage loginSourcePackage = new ClientContent.LoginSourcePackage();
            // With no page info, the session id is left out and the login source package is still
            // attached with its source unset.
            if (loginPageInfo != null) {
                paramsBuilder.add("start_login_session_id", loginPageInfo.mSourcePageSessionId);
                loginSourcePackage.source = loginPageInfo.mLoginSource;
            }
            elementPackage.params = paramsBuilder.build();
            contentPackage.loginSourcePackage = loginSourcePackage;
            AnalyticsReporter.logElementEvent("2485457", null, 1, elementPackage, contentPackage, null);
        }
    }

    @Override
    public void showDialog(@androidx.annotation.NonNull View.OnClickListener listener, int closeType, int dialogButtonClickType) {
        if (PatchProxy.applyVoidObjectIntInt(LoginPrivacyPresenter.class, "4", this, listener, closeType, dialogButtonClickType)) {
            return;
        }
        if (showAgreement) {
            PrivacyDialogs.showAgreementDialog(getActivity(), closeType, dialogButtonClickType, listener, dialogParams, null, loginPageInfoRef.get());
        } else {
            PrivacyDialogs.showPrivacyDialog(getActivity(), closeType, dialogButtonClickType, listener, dialogParams, loginPageInfoRef.get());
        }
    }
}
