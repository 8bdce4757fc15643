/*
 * Applies a stored account's profile and tokens to the current user and then reports success, for
 * use as an RxJava success consumer. The SavedLoginState passed to accept is handed only to the
 * PatchProxy hook. The user fields come from the AccountItem captured at construction. The steps
 * run in a fixed order: one QCurrentUser edit session, then LoginHelper.onUserInfoUpdated, then
 * callback.onSuccess.
 */
package app.login3;

import accountmodel.AccountItem;

import accountswitch.AccountSwitchTracker;

import app.login2.SavedLoginState;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import callback.LoginResultCallback;

public final class AccountInfoApplier<T> implements Consumer {

    public final LoginResultCallback callback;
    public final AccountItem accountInfo;

    public AccountInfoApplier(AccountItem accountInfo, LoginResultCallback callback) {
        this.accountInfo = accountInfo;
        this.callback = callback;
    }


    @Override
    public void accept(Object obj) {
        SavedLoginState savedLoginState = (SavedLoginState) obj;
        // When the PatchProxy hook reports the call as handled, the whole body is skipped,
        // including the success callback.
        if (!PatchProxy.applyVoidOneRefs(savedLoginState, this, AccountInfoApplier.class, "1"))
        {
            LoginHelper loginHelper = LoginHelper.INSTANCE;
            AccountItem accountInfo = this.accountInfo;
            LoginResultCallback callback = this.callback;
            AccountSwitchTracker tracker = AccountSwitchTracker.INSTANCE;
            // The AccountSwitchTracker hook can take over the user update alone; onUserInfoUpdated
            // and onSuccess still run afterwards.
            if (!PatchProxy.applyVoidOneRefs(accountInfo, tracker, AccountSwitchTracker.class, "5")) {
                // All setters act on one edit and take effect together at commitChanges, so
                // readers never see a half-switched account.
                QCurrentUser user = QCurrentUser.ME.startEdit();
                user.setName(accountInfo.mNickName);
                user.setToken(accountInfo.mToken);
                user.setAvatars(accountInfo.mAvatars);
                user.setId(accountInfo.mUserId);
                user.setBid(accountInfo.mBUserId);
                user.setSex(accountInfo.mSex);
                user.setBackground(accountInfo.mProfileBgUrl);
                user.setBackgrounds(accountInfo.mProfileBgUrls);
                user.setKwaiId(accountInfo.mKwaiId);
                user.setSecurityToken(accountInfo.mSecurityToken);
                user.setTokenClientSalt(accountInfo.mTokenClientSalt);
                user.setAvatar(accountInfo.mAvatar);
                user.setPassToken(accountInfo.mPassToken);
                user.setApiServiceToken(accountInfo.mApiServiceToken);
                user.setH5ServiceToken(accountInfo.mH5ServiceToken);
                user.commitChanges();
            }
            // The callback is called with no null check, so it must be non-null, unlike the
            // null-checked callbacks elsewhere in this package.
            loginHelper.onUserInfoUpdated();
            callback.onSuccess();
        }
    }
}
