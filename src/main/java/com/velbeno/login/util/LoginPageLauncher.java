package com.velbeno.login.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import base.BaseFragmentActivity;

import callback.ActivityResultListener;

import com.velbeno.login.userlogin.fragment.LoginFragment;

import loginmodel.LoginPageInfo;

/**
 * Opens the app's login page (LLLoginActivity) for a kind of login (the extra
 * LoginFragment.KEY_LOGIN_TYPE), with the caller's page params and intent decoration; a host that
 * delivers results to listeners gets the page's result back.
 */
public class LoginPageLauncher {
    public static final String LOGIN_ACTIVITY = "com.kwai.llmerchant.login.LLLoginActivity";

    public static final Companion Companion = new Companion();

    /** The login pages that can be asked for. */
    public enum LoginType {
        PHONE_ONE_KEY_V4_LOGIN, FULLSCREEN_LOGIN, HISTORY_ONE_KEY_LOGIN, PHONE_LOGIN, KWAI_APP_LOGIN
    }

    /** Where the login page was asked from; the page gets it as the extra "login_from_page". */
    public enum FromPage {
        UNIDENTIFIED, DIALOG_PHONE_ONE_KEY, DIALOG_HISTORY_ONE_KEY, PHONE_MAIL_LOGIN
    }

    /** Adds the caller's extras to the login page's intent. */
    public interface IntentDecorator {
        void decorate(Intent intent);
    }

    public static final class Companion {
        public LoginPageLauncher create(LoginType loginType) {
            return new LoginPageLauncher(loginType);
        }
    }

    public final LoginType loginType;
    private Context mContext;
    private LoginPageInfo mLoginParams;
    private IntentDecorator mIntentDecorator;
    private int mRequestCode;
    private FromPage mFromPage = FromPage.UNIDENTIFIED;
    private ActivityResultListener mResultListener;

    public LoginPageLauncher(LoginType loginType) {
        this.loginType = loginType;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void setLoginParams(LoginPageInfo loginParams) {
        mLoginParams = loginParams;
    }

    public void setIntentDecorator(IntentDecorator intentDecorator) {
        mIntentDecorator = intentDecorator;
    }

    public LoginPageLauncher fromPage(FromPage fromPage) {
        mFromPage = fromPage;
        return this;
    }

    public void setRequestCode(int requestCode) {
        mRequestCode = requestCode;
    }

    /** The listener that hears the result of a page opened by launch(int), also when set after it. */
    public void setResultListener(ActivityResultListener resultListener) {
        mResultListener = resultListener;
    }

    /** Opens the login page for a result under requestCode; its result goes to the result listener. */
    public void launch(int requestCode) {
        setRequestCode(requestCode);
        launch((ActivityResultListener) (code, resultCode, data) -> {
            if (mResultListener != null) {
                mResultListener.onActivityResult(code, resultCode, data);
            }
        });
    }

    public void launch(ActivityResultListener listener) {
        Intent intent = new Intent().setClassName(mContext, LOGIN_ACTIVITY);
        intent.putExtra("login_from_page", mFromPage.name());
        // The page shows the form of the asked-for login type, with the caller's page params.
        intent.putExtra(LoginFragment.KEY_LOGIN_TYPE, loginType.name());
        intent.putExtra(LoginFragment.KEY_LOGIN_PAGE_INFO, mLoginParams);
        if (mIntentDecorator != null) {
            mIntentDecorator.decorate(intent);
        }
        if (mContext instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) mContext).startActivityForResultWithListener(intent, mRequestCode, listener);
        } else if (mContext instanceof Activity) {
            ((Activity) mContext).startActivityForResult(intent, mRequestCode);
        } else {
            mContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
