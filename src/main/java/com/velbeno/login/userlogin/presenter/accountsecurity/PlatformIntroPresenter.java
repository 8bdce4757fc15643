package com.velbeno.login.userlogin.presenter.accountsecurity;

import android.view.View;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import app.accountsecurity.WebViewOpenClickListener;

/**
 * The account-security row that explains third-party binding: a tap opens the intro page.
 */
public class PlatformIntroPresenter extends PresenterV2 {
    public View introView;

    @Override
    public void doBindView(View view) {
        this.introView = view;
    }

    @Override
    public void onBind() {
        introView.setOnClickListener(new WebViewOpenClickListener(this));
    }
}
