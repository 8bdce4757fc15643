package com.velbeno.login.userlogin.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.llmerchant.R;
import com.kwai.llmerchant.login.LottieFailureListener;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;

import app.login.config.LoginConfigHolder;
import app.login.helper.LoginModeDecider;
import app.login.ui.AccountLoginPresenter;
import app.login.ui.CountryCodePresenter;
import app.login.ui.LoginParamsPresenter;
import app.login.ui.LogoPresenter;
import app.login.ui.OtherLoginPresenter;
import app.login.ui.PhoneInputPresenter;
import app.login.ui.RootViewPresenter;
import com.velbeno.login.util.LoginPageLauncher;
import holder.Reference;
import io.reactivex.subjects.PublishSubject;
import loginevent.ActivityResultEvent;
import login.account.ForgetPasswordPresenter;
import login.account.LoginInputPresenter;
import login.account.PasswordLoginPresenter;
import loginmodel.LoginPageInfo;
import loginmodel.LoginResponse;
import loginpanel.LoginPanelPresenter;

/**
 * A login page: the mail and password page, or, when asked for the phone login
 * (KEY_LOGIN_TYPE = LoginType.PHONE_LOGIN), the phone form that logs in with an SMS code. Its
 * presenters share the page params, this fragment and the page's state. A successful login closes
 * the host with RESULT_OK.
 */
public class LoginFragment extends Fragment {
    public static final String KEY_LOGIN_PAGE_INFO = "login_page_info";
    public static final String KEY_LOGIN_TYPE = "login_type";

    /** A login screen that can change to another login way (1: mail and password). */
    public interface LoginWaySwitcher {
        void switchLoginWay(int loginWay);
    }

    private final Reference<LoginPageInfo> pageInfo = new Reference<>();
    private final Reference<Boolean> loginFailed = new Reference<>(Boolean.FALSE);
    private PresenterV2 presenter;
    /** Tells the phone form the page is shown again, so it can focus its input. */
    private final PublishSubject<Boolean> pageResumed = PublishSubject.create();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(isPhoneForm() ? R.layout.login_phone_form_fragment : R.layout.login_account_fragment,
                container, false);
    }

    private boolean isPhoneForm() {
        return getArguments() != null
                && LoginPageLauncher.LoginType.PHONE_LOGIN.name().equals(getArguments().getString(KEY_LOGIN_TYPE));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            pageInfo.set((LoginPageInfo) getArguments().getSerializable(KEY_LOGIN_PAGE_INFO));
        }
        if (isPhoneForm()) {
            bindPhoneForm(view);
            return;
        }
        ((LottieAnimationView) view.findViewById(R.id.confirm_progress_bar)).setFailureListener(LottieFailureListener.INSTANCE);
        presenter = new PresenterV2();
        presenter.add(new PasswordLoginPresenter());
        presenter.add(new LoginInputPresenter());
        presenter.add(new ForgetPasswordPresenter());
        presenter.create(view);
        AccessorRegistry registry = new AccessorRegistry();
        registry.putByKey("LOGIN_PAGE_PARAMS", constant(pageInfo));
        registry.putByKey("FRAGMENT", constant(this));
        registry.putByKey("KEY_WAS_USER_LOGIN_FAILED", constant(loginFailed));
        presenter.bind(registry);
    }

    /** The phone form: phone and country code, SMS code or password, protocol and other logins. */
    private void bindPhoneForm(View view) {
        ((LottieAnimationView) view.findViewById(R.id.fetch_code_progressbar)).setFailureListener(LottieFailureListener.INSTANCE);
        // Carrier one-key login first where the SIM allows it, else a partner app, else the phone.
        int otherLoginType = !LoginConfigHolder.isOneKeyDisabled() ? 3
                : LoginModeDecider.isAppLoginEnabled(getContext(), pageInfo.get()) ? 2 : 1;
        presenter = new PresenterV2();
        presenter.add(new RootViewPresenter());
        presenter.add(new LoginParamsPresenter());
        presenter.add(new LogoPresenter());
        presenter.add(new CountryCodePresenter());
        presenter.add(new PhoneInputPresenter());
        presenter.add(new AccountLoginPresenter());
        presenter.add(new OtherLoginPresenter(otherLoginType, null));
        presenter.add(new LoginPanelPresenter(2));
        presenter.create(view);
        Reference<String> countryCode = new Reference<>("+86");
        PublishSubject<ActivityResultEvent> countrySelected = PublishSubject.create();
        // The picked code is also the one the SMS code is asked for.
        countrySelected.subscribe(event -> ((TextView) view.findViewById(R.id.country_code)).setText(countryCode.get()));
        AccessorRegistry registry = new AccessorRegistry();
        registry.putByKey("LOGIN_PAGE_PARAMS", pageInfo);
        registry.putByKey("FRAGMENT", constant(this));
        registry.putByKey("FROM_ONE_KEY_LOGIN_PAGE", constant(Boolean.FALSE));
        registry.putByKey("MOBILE_COUNTRY_CODE", countryCode);
        registry.putByKey("SELECT_COUNTRY_CODE_RESULT_EVENT", constant(countrySelected));
        registry.putByKey("KEY_IS_LOGIN_PAGE_RESUME", constant(pageResumed));
        for (String key : new String[] {"KEY_IS_PASSWORD_LOGIN", "KEY_IS_INPUT_PHONE_ELEGAL",
                "KEY_IS_USER_INPUT_PASSWORD_EMPTY", "KEY_IS_USER_INPUT_VERIFY_CODE_EMPTY", "KEY_IS_USER_INPUT_PHONE_EMPTY",
                "KEY_IS_USER_INPUT_CODE_BIG_BTN_VISIABLE", "KEY_OTHER_LOGIN_BTN_CLICK",
                "KEY_OTHER_LOGIN_BTN_CLICK_CALLBACK"}) {
            registry.putByKey(key, constant(PublishSubject.create()));
        }
        presenter.bind(registry);
    }

    @Override
    public void onResume() {
        super.onResume();
        pageResumed.onNext(Boolean.TRUE);
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroyView();
    }

    private static Accessor<Object> constant(Object value) {
        return new Accessor<Object>() {
            @Override
            public Object get() {
                return value;
            }

            @Override
            public void set(Object ignored) {
            }
        };
    }

    /** Where the login was asked from. */
    public int getLoginSource() {
        return pageInfo.get() == null ? 0 : pageInfo.get().mLoginSource;
    }

    /** The page's log content: where the login was asked from. */
    public ClientContent.ContentPackage getContentPackage() {
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        ClientContent.LoginSourcePackage sourcePackage = new ClientContent.LoginSourcePackage();
        sourcePackage.source = pageInfo.get() == null ? 0 : pageInfo.get().mLoginSource;
        contentPackage.loginSourcePackage = sourcePackage;
        return contentPackage;
    }

    /** The page's log content, for a tap on one of its login options. */
    public ClientContent.ContentPackage buildContentPackage() {
        return getContentPackage();
    }

    /** The log content of a login result. */
    public ClientContent.ContentPackage buildContentPackage(LoginResponse response, Object extra) {
        ClientContent.ContentPackage contentPackage = getContentPackage();
        if (response != null) {
            contentPackage.loginSourcePackage.source = response.mLoginSource;
        }
        return contentPackage;
    }

    /** A login made outside this page's presenters (the QR-login plugin's) succeeded. */
    public void onLoginSuccess(LoginResponse response, boolean fromCache, boolean silent) {
        handleLoginResponse(response, fromCache, silent);
    }

    /** The user is logged in: the host closes with RESULT_OK. */
    public void handleLoginResponse(LoginResponse response, boolean fromCache, boolean silent) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
