/*
 * Fills in the bound-platform section from a BindedPlatformInfoResponse. For each WEXIN or QQ
 * entry in mInfo, it stores the info on the presenter and shows the account name in place of the
 * bind button. This repeats the per-platform update done by BindResultConsumer, applied to a list
 * instead of a single entry.
 */
package app.accountsecurity;

import android.view.View;

import com.velbeno.login.http.response.BindedPlatformInfoResponse;
import com.velbeno.login.userlogin.presenter.accountsecurity.BindThirdPlatformPresenter;

import java.util.List;

import env.AppEnvironment;
import io.reactivex.functions.Consumer;
import utility.CollectionUtils;
import util.StringUtils;
import com.kuaishou.llmerchant.R;

public final class PlatformInfoLoadConsumer implements Consumer {
    public final BindThirdPlatformPresenter presenter;

    public PlatformInfoLoadConsumer(BindThirdPlatformPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        BindThirdPlatformPresenter presenter = this.presenter;
        BindedPlatformInfoResponse response = (BindedPlatformInfoResponse) value;
        List<BindedPlatformInfoResponse.PlatformInfo> list = response.mInfo;
        // A null or empty list returns without touching the presenter, so unbound platforms keep
        // their bind buttons.
        if (list != null && !CollectionUtils.isEmpty(list)) {
            // Entries are applied in order. If two entries share a platform, the later one decides
            // both the stored info and the name shown.
            for (BindedPlatformInfoResponse.PlatformInfo platformInfo : response.mInfo) {
                if (BindedPlatformInfoResponse.Platform.WEXIN == platformInfo.mPlatform) {
                    presenter.wechatInfo = platformInfo;
                    String name;
                    // An empty name shows account_bind_unnamed instead of a blank label.
                    if (StringUtils.isEmpty(platformInfo.mName)) {
                        name = AppEnvironment.context.getString(R.string.account_bind_unnamed);
                    } else {
                        name = platformInfo.mName;
                    }
                    presenter.wechatNameView.setText(name);
                    // The name takes the bind button's place.
                    presenter.wechatNameView.setVisibility(View.VISIBLE);
                    presenter.wechatBindButton.setVisibility(View.GONE);
                } else if (BindedPlatformInfoResponse.Platform.QQ == platformInfo.mPlatform) {
                    presenter.qqInfo = platformInfo;
                    String name;
                    if (StringUtils.isEmpty(platformInfo.mName)) {
                        name = AppEnvironment.context.getString(R.string.account_bind_unnamed);
                    } else {
                        name = platformInfo.mName;
                    }
                    presenter.qqNameView.setText(name);
                    presenter.qqNameView.setVisibility(View.VISIBLE);
                    presenter.qqBindButton.setVisibility(View.GONE);
                }
            }
        }
    }
}
