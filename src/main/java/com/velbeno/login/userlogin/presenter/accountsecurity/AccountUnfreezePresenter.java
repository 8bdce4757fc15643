package com.velbeno.login.userlogin.presenter.accountsecurity;

import android.view.View;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import app.accountsecurity.UnfreezeClickListener;
import freeze.AccountFreezeInfo;
import util.StringUtils;

/**
 * The account-security row that unfreezes the account: shown when the freeze info has an unfreeze
 * page, whose tap opens it.
 */
public class AccountUnfreezePresenter extends PresenterV2 {
    public View unfreezeView;

    @Override
    public void doBindView(View view) {
        this.unfreezeView = view;
    }

    @Override
    public void onBind() {
        AccountFreezeInfo info = injectOptional(AccountFreezeInfo.class);
        if (info == null || StringUtils.isEmpty(info.mUnFreezeUrl)) {
            unfreezeView.setVisibility(View.GONE);
            return;
        }
        unfreezeView.setVisibility(View.VISIBLE);
        unfreezeView.setOnClickListener(new UnfreezeClickListener(this, info));
    }
}
