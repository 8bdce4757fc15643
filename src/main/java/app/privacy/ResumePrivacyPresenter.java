/*
 * Privacy presenter that re-renders the protocol text through refreshPopup each time the injected
 * login-resume subject emits. Its showDialog always opens the privacy dialog with the shared
 * dialog params and the current login page info. The subject is injected in onCreate and
 * subscribed in onBind, so onBind relies on onCreate having run first; a null injection leaves it
 * unsubscribed.
 */
package app.privacy;

import android.view.View;

import io.reactivex.subjects.PublishSubject;

import com.kwai.robust.PatchProxy;

import loader.PrivacyDialogs;

public class ResumePrivacyPresenter extends BasePrivacyPresenter {

    public PublishSubject<Boolean> loginResumeSubject;


    @Override
    public void onCreate() {
        if (PatchProxy.applyVoid(this, ResumePrivacyPresenter.class, "1")) {
            return;
        }
        super.onCreate();

        loginResumeSubject = (PublishSubject<Boolean>) inject("KEY_IS_LOGIN_PAGE_RESUME");
    }

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, ResumePrivacyPresenter.class, "2")) {
            return;
        }
        super.onBind();

        if (loginResumeSubject != null) {
            // The subscription is registered with addToAutoDisposes.
            addToAutoDisposes(loginResumeSubject.subscribe(new ResumePresenterConsumer(this)));
        }

    }

    @Override
    public void refreshPopup() {
        if (PatchProxy.applyVoid(this, ResumePrivacyPresenter.class, "4")) {
            return;
        }
        PrivacyDialogs.refreshProtocol(protocolView, getProtocolText());
    }

    @Override
    public void showDialog(@androidx.annotation.NonNull View.OnClickListener listener, int dialogType, int source) {
        if (PatchProxy.applyVoidObjectIntInt(ResumePrivacyPresenter.class, "3", this, listener, dialogType, source)) {
            return;
        }
        PrivacyDialogs.showPrivacyDialog(getActivity(), dialogType, source, listener, dialogParams, loginPageInfoRef.get());
    }
}
