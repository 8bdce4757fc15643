package com.velbeno.login.userlogin.presenter.accountsecurity;

import android.view.View;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import app.accountsecurity.BiometricSettingClickListener;

/**
 * The account-security row of the biometric setting: a tap asks for the biometric check, then
 * opens the setting's page.
 */
public class BiometricPresenter extends PresenterV2 {
    public View settingView;

    @Override
    public void doBindView(View view) {
        this.settingView = view;
    }

    @Override
    public void onBind() {
        settingView.setOnClickListener(new BiometricSettingClickListener(this));
    }
}
