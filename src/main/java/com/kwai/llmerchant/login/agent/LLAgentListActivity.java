/*
 * Hosts the staff-account list screen and supplies an LLAgentUserListFragment as its content. It
 * also defines the intent keys, extra names, request code and result action that the fragment and
 * LoginResultConsumer read. When the enter animation completes, it posts an
 * EnterAnimationCompleteEvent on the default EventBus.
 */
package com.kwai.llmerchant.login.agent;

import androidx.fragment.app.Fragment;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import event.EnterAnimationCompleteEvent;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import base.BaseFragmentActivity;

public final class LLAgentListActivity extends BaseFragmentActivity {
    /**
     * Gives instance getters for the static constants, so callers write
     * LLAgentListActivity.KEYS.getPhoneKey() and the like; each getter returns its matching
     * constant unchanged.
     */
    public static final ActivityKeys KEYS = new ActivityKeys();
    /**
     * LoginResultConsumer passes this to setResult as the result code after a successful login.
     */
    public static final int LOGIN_REQUEST_CODE = 4132;
    /**
     * Read as a boolean query parameter from the launching intent's data URI; a missing parameter
     * reads as false.
     */
    public static final String CHANGE_ACCOUNT_PARAM = "changeAccount";
    public static final String MULTI_TOKEN_KEY = "multiToken";
    public static final String PHONE_KEY = "phone";
    public static final String COUNTRY_CODE_KEY = "countryCode";
    public static final String LOGIN_SUCCEED_ACTION = "login_succeed";
    public String tag;

    public LLAgentListActivity() {
        if (PatchProxy.applyVoid(this, LLAgentListActivity.class, "1")) {
            return;
        }
        tag = "LLAgentListActivity";
    }

    public static final class ActivityKeys {
        public ActivityKeys() {
        }

        public final String getLoginSucceedAction() {
            return LLAgentListActivity.LOGIN_SUCCEED_ACTION;
        }

        public final int getLoginRequestCode() {
            return LLAgentListActivity.LOGIN_REQUEST_CODE;
        }

        public final String getPhoneKey() {
            return LLAgentListActivity.PHONE_KEY;
        }

        public final String getCountryCodeKey() {
            return LLAgentListActivity.COUNTRY_CODE_KEY;
        }

        public final String getMultiTokenKey() {
            return LLAgentListActivity.MULTI_TOKEN_KEY;
        }
    }

    @Override
    @NotNull
    public Fragment createFragment() {
        // A value from PatchProxy replaces the fragment; otherwise each call builds a new list
        // fragment.
        Object apply = PatchProxy.apply(this, LLAgentListActivity.class, "2");
        return apply != PatchProxyResult.class ? (Fragment) apply : new LLAgentUserListFragment();
    }

    @Override
    public void configureWindow() {
    }

    @Override
    public void onEnterAnimationComplete() {
        if (PatchProxy.applyVoid(this, LLAgentListActivity.class, "3")) {
            return;
        }
        // The base behaviour runs first, so subscribers hear of completion only after it has
        // finished.
        super.onEnterAnimationComplete();
        EventBus.getDefault().post(new EnterAnimationCompleteEvent());
    }
}
