/*
 * Handles a successful bind response. It logs a stat for the channel and shows a success toast. It
 * then updates the presenter for the platform in response.mCurBind. For WEXIN or QQ, it stores the
 * PlatformInfo on the presenter, shows the account name and hides that platform's bind button.
 */
package app.accountsecurity;

import android.view.View;

import com.velbeno.login.http.response.ThirdPlatformBindResponse;
import com.velbeno.login.http.response.BindedPlatformInfoResponse;
import com.velbeno.login.userlogin.presenter.accountsecurity.BindThirdPlatformPresenter;

import accountlog.BindStatHelper;
import app.feed.log.AnalyticsReporter;
import app.toast.KsToast;
import env.AppEnvironment;
import io.reactivex.functions.Consumer;
import util.StringUtils;
import com.kuaishou.llmerchant.R;

public final class BindResultConsumer implements Consumer {
    public final String channel;
    public final BindThirdPlatformPresenter presenter;

    public BindResultConsumer(BindThirdPlatformPresenter presenter, String channel) {
        this.presenter = presenter;
        this.channel = channel;
    }

    @Override
    public final void accept(Object value) {
        BindThirdPlatformPresenter presenter = this.presenter;
        String channel = this.channel;
        // The stream must emit a ThirdPlatformBindResponse; mCurBind must be non-null, or the
        // platform check below throws NullPointerException.
        ThirdPlatformBindResponse response = (ThirdPlatformBindResponse) value;
        AnalyticsReporter.logStat(BindStatHelper.buildParams(channel, 7, 826));
        // The stat and toast come before the platform check, so they happen even when mCurBind
        // names neither platform.
        KsToast.showToast(R.style.toast_style_notice, R.string.account_bind_success);
        BindedPlatformInfoResponse.Platform platform = BindedPlatformInfoResponse.Platform.WEXIN;
        BindedPlatformInfoResponse.PlatformInfo platformInfo = response.mCurBind;
        if (platform == platformInfo.mPlatform) {
            presenter.wechatInfo = platformInfo;
            String name;
            // An empty name falls back to account_bind_unnamed. The else reads
            // response.mCurBind.mName, which is the same object as platformInfo.
            if (StringUtils.isEmpty(platformInfo.mName)) {
                name = AppEnvironment.context.getString(R.string.account_bind_unnamed);
            } else {
                name = response.mCurBind.mName;
            }
            presenter.wechatNameView.setText(name);
            presenter.wechatNameView.setVisibility(View.VISIBLE);
            presenter.wechatBindButton.setVisibility(View.GONE);
        } else if (BindedPlatformInfoResponse.Platform.QQ == platformInfo.mPlatform) {
            presenter.qqInfo = platformInfo;
            String name;
            if (StringUtils.isEmpty(platformInfo.mName)) {
                name = AppEnvironment.context.getString(R.string.account_bind_unnamed);
            } else {
                name = response.mCurBind.mName;
            }
            presenter.qqNameView.setText(name);
            presenter.qqNameView.setVisibility(View.VISIBLE);
            presenter.qqBindButton.setVisibility(View.GONE);
        }
    }
}
