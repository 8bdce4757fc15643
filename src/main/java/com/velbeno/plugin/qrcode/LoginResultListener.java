/*
 * Receives the result of the login flow started by AuthorizationActivity: a logged-in user
 * continues to the token scan, anyone else ends the activity with RESULT_CODE_NONE.
 */
package com.velbeno.plugin.qrcode;

import callback.ActivityResultListener;

import android.content.Intent;

import com.kwai.framework.model.user.QCurrentUser;

import io.reactivex.internal.functions.Functions;

import qrlogin.LoginCompleteConsumer;

public final class LoginResultListener implements ActivityResultListener {
    public final AuthorizationActivity activity;

    public LoginResultListener(AuthorizationActivity authorizationActivity) {
        this.activity = authorizationActivity;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        AuthorizationActivity activity = this.activity;
        int noneCode = AuthorizationActivity.RESULT_CODE_NONE;
        // requestCode, resultCode and intent are ignored; only the current login state decides
        // which branch runs.
        if (QCurrentUser.me().isLogined()) {
            activity.showProgress();
            activity.requestAuthorization().subscribe(new LoginCompleteConsumer(activity), Functions.emptyConsumer());
        } else {
            activity.setResult(noneCode);
            activity.finish();
        }
    }
}
