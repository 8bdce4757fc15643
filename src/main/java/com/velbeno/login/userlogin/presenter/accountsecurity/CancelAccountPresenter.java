package com.velbeno.login.userlogin.presenter.accountsecurity;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import app.feed.log.LogPageInfo;

/**
 * The cancel-account entry of the account-security page: the account it is for, the page's log
 * info, and whether its button was logged already.
 */
public class CancelAccountPresenter extends PresenterV2 {
    public String accountId;
    public LogPageInfo pageInfo;
    public boolean cancelSent;
}
