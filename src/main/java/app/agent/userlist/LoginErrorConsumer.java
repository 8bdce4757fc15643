/*
 * Handles a failed login request from the agent user list: it reports the API error with the
 * fragment's phone, then shows a toast with the error message.
 */
package app.agent.userlist;

import com.kwai.llmerchant.login.agent.LLAgentUserListFragment;
import com.kwai.robust.PatchProxy;

import errors.ErrorCodeMapper;

import io.reactivex.functions.Consumer;

import app.login3.LoginHelper;
import login.LoginReporter;

import toast.ToastHelper;
import com.kuaishou.llmerchant.R;

public final class LoginErrorConsumer<T> implements Consumer {
    public final LLAgentUserListFragment fragment;

    public LoginErrorConsumer(LLAgentUserListFragment llAgentUserListFragment) {
        this.fragment = llAgentUserListFragment;
    }

    @Override
    public void accept(Object o) {
        // The raw Consumer receives Object, so a non-Throwable item would fail this cast.
        Throwable throwable = (Throwable) o;
        if (!PatchProxy.applyVoidOneRefs(throwable, this, LoginErrorConsumer.class, "1")) {
            // Only Boolean.TRUE in changeAccount reports the multi-account change endpoint; null
            // and false both report the multi-token endpoint.
            LoginReporter.reportApiError(Boolean.TRUE.equals(this.fragment.changeAccount) ? "/pass/syvora/login/multiAccountChangeLogin" : "/pass/syvora/login/multiTokenLogin", ErrorCodeMapper.toErrorCode(throwable), throwable.getMessage(), this.fragment.phone);
            String message = throwable.getMessage();
            // Falls back to LoginHelper's generic failure text when the throwable carries no
            // message.
            ToastHelper.makeText(R.style.toast_style_info, message == null ? LoginHelper.INSTANCE.getLoginFailedMsg() : message);
        }
    }
}
