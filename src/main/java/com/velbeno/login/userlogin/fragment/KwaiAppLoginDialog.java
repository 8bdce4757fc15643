/*
 * Lays out a white vertical panel holding a single button. A tap on the button builds a
 * KWAI_APP_LOGIN launcher, gives it the panel's context and login params, and launches it with the
 * listener that was passed in.
 */
package com.velbeno.login.userlogin.fragment;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import com.kuaishou.llmerchant.R;
import com.velbeno.login.util.LoginPageLauncher;

import callback.ActivityResultListener;
import logindialog.KwaiAppDialogParams;
import loginmodel.LoginPageInfo;

/**
 * The bottom-sheet offer to log in through the companion app: its button opens the app login page,
 * whose result goes to the login's callback.
 */
public class KwaiAppLoginDialog extends LinearLayout {
    public final LoginPageInfo loginParams;
    public final KwaiAppDialogParams dialogParams;
    public final ActivityResultListener activityCallback;

    public KwaiAppLoginDialog(Context context, LoginPageInfo loginParams, KwaiAppDialogParams dialogParams,
            ActivityResultListener activityCallback) {
        super(context);
        this.loginParams = loginParams;
        this.dialogParams = dialogParams;
        this.activityCallback = activityCallback;
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        Button loginButton = new Button(context);
        loginButton.setText(R.string.login_by_app);
        loginButton.setOnClickListener(view -> {
            // The launcher is built again on every tap. The context comes from getContext() when
            // the tap happens, and the params and callback are the ones captured at construction.
            LoginPageLauncher launcher = LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.KWAI_APP_LOGIN);
            launcher.setContext(getContext());
            launcher.setLoginParams(loginParams);
            launcher.launch(activityCallback);
        });
        addView(loginButton);
    }
}
