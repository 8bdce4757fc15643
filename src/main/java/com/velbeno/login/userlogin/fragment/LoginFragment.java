package com.velbeno.login.userlogin.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

import holder.Reference;
import login.account.ForgetPasswordPresenter;
import login.account.LoginInputPresenter;
import login.account.PasswordLoginPresenter;
import loginmodel.LoginPageInfo;
import loginmodel.LoginResponse;

/**
 * The mail and password login page: its presenters share the page params, this fragment and the
 * failed-login flag. A successful login closes the host with RESULT_OK.
 */
public class LoginFragment extends Fragment {
    public static final String KEY_LOGIN_PAGE_INFO = "login_page_info";

    private final Reference<LoginPageInfo> pageInfo = new Reference<>();
    private final Reference<Boolean> loginFailed = new Reference<>(Boolean.FALSE);
    private PresenterV2 presenter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.login_account_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            pageInfo.set((LoginPageInfo) getArguments().getSerializable(KEY_LOGIN_PAGE_INFO));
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

    /** The page's log content: where the login was asked from. */
    public ClientContent.ContentPackage getContentPackage() {
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        ClientContent.LoginSourcePackage sourcePackage = new ClientContent.LoginSourcePackage();
        sourcePackage.source = pageInfo.get() == null ? 0 : pageInfo.get().mLoginSource;
        contentPackage.loginSourcePackage = sourcePackage;
        return contentPackage;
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
