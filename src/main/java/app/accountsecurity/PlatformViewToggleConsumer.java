/*
 * Handles a successful unbind. It shows a toast, logs a stat for the channel, and then, for the
 * platform chosen by the clicked view's id, hides the name and shows the bind button again. Only
 * view visibility changes; the presenter's stored platform info and the name text are left as they
 * are.
 */
package app.accountsecurity;

import android.view.View;

import com.kuaishou.llmerchant.R;
import com.velbeno.login.userlogin.presenter.accountsecurity.BindThirdPlatformPresenter;

import accountlog.BindStatHelper;
import app.feed.log.AnalyticsReporter;
import app.toast.KsToast;
import io.reactivex.functions.Consumer;
import apimodel.ActionResponse;

public final class PlatformViewToggleConsumer implements Consumer {
    public final BindThirdPlatformPresenter presenter;
    public final String channel;
    public final View view;

    public PlatformViewToggleConsumer(BindThirdPlatformPresenter presenter, String channel, View view) {
        this.presenter = presenter;
        this.channel = channel;
        this.view = view;
    }

    @Override
    public final void accept(Object obj) {
        BindThirdPlatformPresenter presenter = this.presenter;
        String channel = this.channel;
        View view = this.view;
        ActionResponse result = (ActionResponse) obj;
        KsToast.showToast(R.style.toast_style_notice, R.string.account_unbind_success);
        AnalyticsReporter.logStat(BindStatHelper.buildParams(channel, 7, 1120));
        // Only a view with id qq_nick_name picks QQ; any other id resets the WeChat views, the
        // same choice BindErrorConsumer makes.
        if (R.id.qq_nick_name == view.getId()) {
            // The name is hidden, and the bind button comes back.
            presenter.qqNameView.setVisibility(View.GONE);
            presenter.qqBindButton.setVisibility(View.VISIBLE);
            // The return keeps the QQ case from also falling through to the WeChat views.
            return;
        }
        presenter.wechatNameView.setVisibility(View.GONE);
        presenter.wechatBindButton.setVisibility(View.VISIBLE);
    }
}
