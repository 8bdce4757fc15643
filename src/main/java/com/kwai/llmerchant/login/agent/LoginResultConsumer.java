/*
 * Handles the result of logging in as a chosen staff user, and does nothing when the fragment has
 * no activity. With a non-empty API service token, it records an account switch in change-account
 * mode and saves the user info under the staff member's merchant name. It then sets a success
 * result and opens the main page. Without a token it shows a toast. In both cases the activity
 * then finishes.
 */
package com.kwai.llmerchant.login.agent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.toast.ToastFactory;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.llmerchant.login.agent.model.ServiceStaffUserListResponse;
import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import navigation.LoginNavigator;

import accountswitch.AccountSwitchTracker;

import app.login2.LoginResultData;

import app.login3.LoginHelper;

import kotlin.jvm.internal.Intrinsics;

import util.StringUtils;

public final class LoginResultConsumer<T> implements Consumer {
    public final LLAgentUserListFragment fragment;

    public final ServiceStaffUserListResponse.ServiceStaffUser staffUser;

    public LoginResultConsumer(LLAgentUserListFragment fragment, ServiceStaffUserListResponse.ServiceStaffUser staffUser) {
        this.fragment = fragment;
        this.staffUser = staffUser;
    }

    @Override
    public void accept(Object o) {
        LoginResultData data = (LoginResultData) o;
        if (PatchProxy.applyVoidOneRefs(data, this, LoginResultConsumer.class, "1")) {
            return;
        }
        Activity activity = fragment.getActivity();
        if (activity != null) {
            if (!StringUtils.isEmpty(data.mApiServiceToken)) {
                if (Intrinsics.areEqual(fragment.changeAccount, Boolean.TRUE)) {
                    // Runs only in change-account mode and records the current user's id as read
                    // before saveUserInfo runs below.
                    AccountSwitchTracker.instance.track(QCurrentUser.ME.getId());
                }
                LoginHelper.INSTANCE.saveUserInfo(data, staffUser.merchantName);
                Intent intent = new Intent();
                intent.putExtra(LLAgentListActivity.KEYS.getLoginSucceedAction(), true);
                // The request-code constant is passed as the result code, and the intent carries
                // true under the login-succeed key.
                activity.setResult(LLAgentListActivity.KEYS.getLoginRequestCode(), intent);
                // A plain login opens the main page normally. Change-account mode, or an
                // ADD_ACCOUNT extra on the intent, opens it with KEY_REFRESH set to true. A null
                // activity or intent at this point counts as having no such extra.
                if (!Intrinsics.areEqual(fragment.changeAccount, Boolean.TRUE)
                        && (fragment.getActivity() == null
                        || fragment.getActivity().getIntent() == null
                        || !fragment
                        .getActivity()
                        .getIntent()
                        .hasExtra("ADD_ACCOUNT"))) {
                    LoginNavigator.openMainPage(activity);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("KEY_REFRESH", true);
                    LoginNavigator.openMainPageWithExtras(activity, bundle);
                }
            } else {
                // Shows the server's error message, or a fixed fallback when that message is null.
                ToastFactory.showText(data.mErrorMsg != null ? data.mErrorMsg : "登录失败", 0);
            }
            // Closes the list screen whatever the outcome, after any navigation started above.
            activity.finish();
        }
    }
}
