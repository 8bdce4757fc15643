package com.velbeno.login.userlogin.presenter.accountsecurity;

import android.view.View;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import app.accountsecurity.FreezeClickListener;
import freeze.AccountFreezeInfo;
import util.StringUtils;

/**
 * The account-security row that freezes the account: shown when the freeze info has a freeze
 * page, whose tap opens it.
 */
public class AccountFreezePresenter extends PresenterV2 {
    public View freezeView;

    @Override
    public void doBindView(View view) {
        this.freezeView = view;
    }

    @Override
    public void onBind() {
        AccountFreezeInfo info = injectOptional(AccountFreezeInfo.class);
        if (info == null || StringUtils.isEmpty(info.mFreezeUrl)) {
            freezeView.setVisibility(View.GONE);
            return;
        }
        freezeView.setVisibility(View.VISIBLE);
        freezeView.setOnClickListener(new FreezeClickListener(this, info));
    }
}
