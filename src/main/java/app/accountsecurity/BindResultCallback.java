/*
 * Handles the result of an activity launched from the mobile switch. Only the stored mobile number
 * decides the branch; the request code, result code and returned intent are not read. If no number
 * is stored afterwards, the switch is reset to the value captured at construction and the security
 * state is updated with -1. Otherwise the switch is turned on, the state is updated with 1, a
 * minimally styled popup builder is prepared, and contacts access is requested through the plugin
 * when READ_CONTACTS is not yet granted.
 */
package app.accountsecurity;

import dialog.PopupDialog;

import android.content.Intent;

import com.kwai.framework.accountsecurity.AccountSecurityHelper;
import com.velbeno.gifshow.util.PermissionHelper;
import com.velbeno.login.userlogin.presenter.accountsecurity.MobileSwitchPresenter;

import java.util.Objects;

import callback.ActivityResultListener;
import env.AppEnvironment;
import contacts.ContactsPlugin;
import userinfo.UserMobileInfo;
import util.StringUtils;
import dialog.PopupHelper;
import app.factory.FactoryHolder;
import com.kuaishou.llmerchant.R;

public final class BindResultCallback implements ActivityResultListener {
    /**
     * Presenter whose switch and activity this callback updates; requireNonNull throws if it is
     * null.
     */
    public final MobileSwitchPresenter presenter;
    /**
     * Switch state to restore when the activity returns and no mobile number is stored.
     */
    public final boolean enabled;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        MobileSwitchPresenter presenter = this.presenter;
        boolean enabled = this.enabled;
        Objects.requireNonNull(presenter);
        // An empty mobile number after the activity returns counts as the bind not having
        // completed.
        if (StringUtils.isEmpty(UserMobileInfo.getMobile())) {
            presenter.setSwitchState(enabled);
            AccountSecurityHelper.updateState(-1);
            return;
        }
        presenter.setSwitchState(true);
        AccountSecurityHelper.updateState(1);
        PopupDialog.DialogBuilder builder = new PopupDialog.DialogBuilder(presenter.getActivity());
        builder.setTitleTextRes(R.string.mobile_login_on_title);
        builder.setContentTextRes(R.string.mobile_login_on_content);
        builder.setPositiveTextRes(R.string.qrscan_mask_dialog_negative);
        PopupHelper.applyMinimalStyle(builder);
        if (!StringUtils.isEmpty(UserMobileInfo.getMobile())) {
            // Contacts are requested only when the permission check against the application
            // context fails; 0 is passed through to the plugin.
            if (PermissionHelper.hasPermission(AppEnvironment.APPLICATION, "android.permission.READ_CONTACTS")) {
                return;
            }
            ((ContactsPlugin) FactoryHolder.get(1843644446)).requestContacts(presenter.getActivity(), true, 0);
        }
    }

    public BindResultCallback(MobileSwitchPresenter presenter, boolean enabled) {
        this.presenter = presenter;
        this.enabled = enabled;
    }
}
