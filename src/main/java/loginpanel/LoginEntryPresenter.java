/*
 * Presents a popup of login options: a mail row, a sina row and a kwaiContainer row whose
 * visibility depends on KwaiLoginChecker. doInject pulls the page params, the popup and two click
 * subjects from the injection context, doBindView finds the views and wires the clicks, and onBind
 * shows or hides the kwai row. Mail clicks go straight to the phone login page, while other
 * options first need the agreement checkbox, so a protocol dialog is shown whose
 * LoginPopupDismissListener resumes the login. Clicks that go on to a login are reported through
 * logClickEvent.
 */
package loginpanel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.llmerchant.R;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.login.util.LoginPageLauncher;

import app.feed.log.AnalyticsReporter;

import app.util3.JsonObjectBuilder;
import app.util3.ResUtil;

import kwailogin.KwaiLoginChecker;

import loginbase.BaseLoginPresenter;

import loginmodel.LoginPageInfo;

import app.login.common.ProtocolDialogs;
import app.login.dialog.ProtocolDialogParams;

import util.ViewBinder;

public class LoginEntryPresenter extends BaseLoginPresenter {
    public View mailView;
    public LinearLayout kwaiContainer;
    /**
     * Injected popup holding these options; it is dismissed before any login page or protocol
     * dialog opens, and LoginPopupDismissListener shows it again when the agreement stays
     * unchecked.
     */
    public Popup popup;
    /**
     * Injected with injectNullable, so it may be null; logClickEvent then leaves out the login
     * source package.
     */
    public LoginPageInfo loginParams;
    /**
     * Receives TRUE on each mail click, before the popup is dismissed and the phone login page
     * opens.
     */
    public io.reactivex.subjects.Subject<Boolean> mailLoginClickSubject;
    /**
     * Receives the clicked view's id when a non-mail option goes on to login, either at once or
     * after the protocol dialog.
     */
    public io.reactivex.subjects.Subject<Integer> thirdLoginClickSubject;
    public KwaiImageView loginIconKwai;
    public TextView loginTextKwai;
    public View sinaView;

    public LoginEntryPresenter() {
    }

    /**
     * Builds a CLICK_BIND click event for a platform code: the element params hold the button_name
     * JSON, the content package carries the code in a ThirdPartyBindPackage and, when loginParams
     * is set, its mLoginSource. For example, code 1 reports button_name EMAIL, while an unmapped
     * code such as 2 reports an empty string.
     */
    public final void logClickEvent(int platform) {
        if (PatchProxy.applyVoidInt(LoginEntryPresenter.class, "7", this, platform)) {
            return;
        }
        ClientEvent.ClickEvent event = new ClientEvent.ClickEvent();
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        event.elementPackage = elementPackage;
        JsonObjectBuilder builder = JsonObjectBuilder.create();
        // Button name reported for the clicked platform
        builder.putString("button_name",
                platform != 1
                ? platform != 7 ? platform != 59 ? platform != 60 ? "" : "NEBULA_ACCOUNT" : "KUAISHOU_ACCOUNT" : "WEIBO"
                : "EMAIL");
        elementPackage.params = builder.toJson();
        elementPackage.action2 = "CLICK_BIND";
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        event.contentPackage = contentPackage;
        (contentPackage.thirdPartyBindPackage = new ClientContent.ThirdPartyBindPackage()).platform = platform;
        if (this.loginParams != null) {
            ClientContent.LoginSourcePackage loginSourcePackage = new ClientContent.LoginSourcePackage();
            loginSourcePackage.source = this.loginParams.mLoginSource;
            contentPackage.loginSourcePackage = loginSourcePackage;
        }
        AnalyticsReporter.logClick(event);
    }

    /**
     * Serves both the sina and mail clicks bound in doBindView and tells them apart by view id.
     * Mail needs no agreement: it logs code 1, emits on mailLoginClickSubject and opens the
     * PHONE_LOGIN page with request code 0, with extras from PhoneLoginIntentConfigurer. Any other
     * view is gated on the agreement checkbox.
     */
    public static void onOptionClick(LoginEntryPresenter loginEntryPresenter, View view) {
        if (PatchProxy.applyVoidOneRefs(view, loginEntryPresenter, LoginEntryPresenter.class, "4")) {
            return;
        }
        if (view.getId() == R.id.mail) {
            loginEntryPresenter.logClickEvent(1);
            loginEntryPresenter.mailLoginClickSubject.onNext(Boolean.TRUE);
            if (loginEntryPresenter.popup.isShowing()) {
                loginEntryPresenter.popup.dismiss();
            }
            LoginPageLauncher launcher = LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.PHONE_LOGIN);
            launcher.setContext(loginEntryPresenter.getActivity());
            launcher.setLoginParams(loginEntryPresenter.loginParams);
            launcher.setIntentDecorator(new PhoneLoginIntentConfigurer(loginEntryPresenter));
            launcher.launch(0);
        } else if (!loginEntryPresenter.isAgreementChecked()) {
            // Hides the popup so the protocol dialog shows alone; the listener keeps the clicked
            // view so the same option can resume after the dialog.
            if (loginEntryPresenter.popup.isShowing()) {
                loginEntryPresenter.popup.dismiss();
            }
            ProtocolDialogs.showDialog(loginEntryPresenter.getActivity(), new ProtocolDialogParams(false, loginEntryPresenter.loginParams, new LoginPopupDismissListener(loginEntryPresenter, view)));
        } else {
            loginEntryPresenter.thirdLoginClickSubject.onNext(Integer.valueOf(view.getId()));
            loginEntryPresenter.dismissPopupAndLogin();
        }
    }

    /**
     * Calls super first so the base state is injected; LOGIN_PAGE_PARAMS is optional here, while
     * the two subjects and POPUP go through inject.
     */
    @Override
    public void doInject() {
        if (PatchProxy.applyVoid(this, LoginEntryPresenter.class, "1")) {
            return;
        }
        super.doInject();
        this.loginParams = (LoginPageInfo) injectNullable("LOGIN_PAGE_PARAMS");
        this.thirdLoginClickSubject = (io.reactivex.subjects.Subject) inject("KEY_THIRD_LOGIN_BTN_CLICK");
        this.mailLoginClickSubject = (io.reactivex.subjects.Subject) inject("KEY_MAIL_LOGIN_BTN_CLICK");
        this.popup = (Popup) inject("POPUP");
    }

    /**
     * Needs the views that doBindView assigns; the kwai row's text and placeholder icon are set
     * even when the row is GONE.
     */
    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, LoginEntryPresenter.class, "3")) {
            return;
        }
        // The Kwai row takes no space when unavailable.
        this.kwaiContainer.setVisibility(KwaiLoginChecker.isKwaiLoginAvailable(getActivity(), this.loginParams) ? View.VISIBLE : View.GONE);
        this.loginTextKwai.setText(ResUtil.getString(R.string.login_with_app_account));
        this.loginIconKwai.setPlaceHolderImage(R.drawable.login_app_account_icon);
    }

    /**
     * Starts the third-party login with platform 7 and source "other" for any non-mail option,
     * then logs a click for 7. onOptionClick calls it when the agreement is already checked, and
     * LoginPopupDismissListener calls it once the dialog leaves it checked.
     */
    public void dismissPopupAndLogin() {
        if (PatchProxy.applyVoid(this, LoginEntryPresenter.class, "5")) {
            return;
        }
        if (this.popup.isShowing()) {
            this.popup.dismiss();
        }
        performThirdLogin(7, null, null, "other");
        logClickEvent(7);
    }

    /**
     * Sina and mail share onOptionClick, while the kwai icon goes to
     * UnidentifiedLoginClickListener; only R.id.login_icon_kwai is clickable, not the whole
     * kwaiContainer.
     */
    @Override
    public void doBindView(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, LoginEntryPresenter.class, "2")) {
            return;
        }
        super.doBindView(view);
        this.sinaView = ViewBinder.findView(view, R.id.sina);
        this.mailView = ViewBinder.findView(view, R.id.mail);
        this.kwaiContainer = (LinearLayout) ViewBinder.findView(view, R.id.kwai_container);
        this.loginIconKwai = (KwaiImageView) ViewBinder.findView(view, R.id.login_icon_kwai);
        this.loginTextKwai = (TextView) ViewBinder.findView(view, R.id.login_text_kwai);
        ViewBinder.bindClick(view, clickedView -> onOptionClick(this, clickedView), R.id.sina);
        ViewBinder.bindClick(view, clickedView -> onOptionClick(this, clickedView), R.id.mail);
        ViewBinder.bindClick(view, new UnidentifiedLoginClickListener(this), R.id.login_icon_kwai);
    }
}
