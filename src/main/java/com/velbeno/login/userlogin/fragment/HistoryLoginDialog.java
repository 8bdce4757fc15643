package com.velbeno.login.userlogin.fragment;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import com.kuaishou.llmerchant.R;
import com.velbeno.login.util.LoginDialogLauncher;
import com.velbeno.login.util.LoginPageLauncher;

import callback.ActivityResultListener;
import logindialog.HistoryDialogParams;
import loginmodel.LoginPageInfo;

/**
 * The bottom-sheet offer to log in again as the account last used on this device: its button opens
 * the history one-key login, whose result goes to the login's callback.
 */
public class HistoryLoginDialog extends LinearLayout {
    public final LoginPageInfo loginParams;
    public final HistoryDialogParams dialogParams;
    public final ActivityResultListener activityCallback;

    public HistoryLoginDialog(Context context, LoginPageInfo loginParams, HistoryDialogParams dialogParams,
            ActivityResultListener activityCallback) {
        super(context);
        this.loginParams = loginParams;
        this.dialogParams = dialogParams;
        this.activityCallback = activityCallback;
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        Button loginButton = new Button(context);
        loginButton.setText(R.string.login_history_one_key);
        loginButton.setOnClickListener(view -> LoginDialogLauncher.start(getContext(), loginParams,
                activityCallback, LoginPageLauncher.FromPage.DIALOG_HISTORY_ONE_KEY));
        addView(loginButton);
    }
}
