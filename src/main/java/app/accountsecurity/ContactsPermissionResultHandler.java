/*
 * After an activity result, asks the contacts plugin to request contacts when the user has an
 * account name but READ_CONTACTS is not granted. The request code, result code and data are not
 * read, so every result triggers the same check.
 */
package app.accountsecurity;

import android.content.Intent;

import com.velbeno.gifshow.util.PermissionHelper;
import com.velbeno.login.userlogin.presenter.accountsecurity.BindThirdPlatformPresenter;

import callback.ActivityResultListener;
import app.factory.FactoryHolder;
import contacts.ContactsPlugin;
import env.AppEnvironment;
import userinfo.UserInfoHolder;
import util.StringUtils;

public final class ContactsPermissionResultHandler implements ActivityResultListener {
    public final BindThirdPlatformPresenter presenter;

    public ContactsPermissionResultHandler(BindThirdPlatformPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        BindThirdPlatformPresenter bindThirdPlatformPresenter = this.presenter;
        // Both conditions must hold. With no account name, or with the permission already granted,
        // nothing happens. Otherwise the plugin from FactoryHolder is called with the presenter's
        // activity, true and 9.
        if (!StringUtils.isEmpty(UserInfoHolder.getAccountName()) && !PermissionHelper.hasPermission(AppEnvironment.context, "android.permission.READ_CONTACTS")) {
            ((ContactsPlugin) FactoryHolder.get(1843644446)).requestContacts(bindThirdPlatformPresenter.getActivity(), true, 9);
        }
    }
}
