/*
 * Handles the result of the phone-binding activity launched from the set-password screen. It logs
 * code 7 for RESULT_OK and 9 otherwise. If a mobile number is now stored, it updates the security
 * state, posts a PhoneBindEvent carrying the country code and number on RxBus, and asks for
 * contacts access when READ_CONTACTS is missing.
 */
package app.accountsecurity;

import android.content.Intent;

import com.kwai.framework.accountsecurity.AccountSecurityHelper;
import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.util.PermissionHelper;
import com.velbeno.gifshow.util.rx.RxBus;

import java.util.Objects;

import callback.ActivityResultListener;
import contacts.ContactsPlugin;
import events.PhoneBindEvent;
import logevent.EventBuilder;
import loginlog.AccountSettingLogger;
import userinfo.UserMobileInfo;
import util.StringUtils;
import app.feed.log.AnalyticsReporter;
import app.factory.FactoryHolder;

public final class PhoneBindResultCallback implements ActivityResultListener {
    public final SetPasswordPresenter presenter;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        PresenterV2 presenter = this.presenter;
        Objects.requireNonNull(presenter);
        // -1 is Activity.RESULT_OK, so a successful bind logs 7, while a cancel or any other
        // result logs 9.
        int code = resultCode == -1 ? 7 : 9;
        // The event is reported only when PatchProxy does not handle the logger call for this
        // code.
        if (!PatchProxy.applyVoidInt(AccountSettingLogger.class, "11", null, code)) {
            AnalyticsReporter.logEvent(EventBuilder.build(code, "SETTING_CODE_USER_BIND_PHONE"));
        }
        // The stored number, not the result code, decides whether the follow-up runs, so a number
        // bound earlier still triggers it after a cancel.
        if (!StringUtils.isEmpty(UserMobileInfo.getMobile())) {
            AccountSecurityHelper.updateState(1);
            RxBus.INSTANCE.post(new PhoneBindEvent(UserMobileInfo.getCountryCode(), UserMobileInfo.getMobile()));
            // The permission is checked against the presenter's context; the request passes 9
            // through to the plugin.
            if (!PermissionHelper.hasPermission(presenter.getContext(), "android.permission.READ_CONTACTS")) {
                ((ContactsPlugin) FactoryHolder.get(1843644446)).requestContacts(presenter.getActivity(), true, 9);
            }
        }
    }

    public PhoneBindResultCallback(SetPasswordPresenter presenter) {
        this.presenter = presenter;
    }
}
