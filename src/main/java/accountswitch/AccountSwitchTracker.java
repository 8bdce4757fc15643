/*
 * Keeps the accounts signed in on this device as a List of AccountItem stored through DeviceInfo.
 * Each method reads a fresh copy of the stored list, edits it and writes the whole list back. All
 * three public methods are synchronized on the one instance, so two read-edit-write passes in this
 * process cannot interleave. After track runs for a user id, that id appears exactly once, at the
 * end of the list.
 */
package accountswitch;

import accountmodel.AccountItem;
import android.text.TextUtils;
import com.kwai.framework.model.user.QCurrentUser;
import com.google.gson.reflect.TypeToken;
import device.DeviceInfo;
import java.util.ArrayList;
import java.util.List;

/** Keeps the accounts logged in on this device, saved through DeviceInfo. */
public final class AccountSwitchTracker {
    /**
     * INSTANCE and instance are the same object; the private constructor keeps it the only one.
     */
    public static final AccountSwitchTracker INSTANCE = new AccountSwitchTracker();
    public static final AccountSwitchTracker instance = INSTANCE;

    private AccountSwitchTracker() {
    }

    /** A new, changeable list of the saved accounts. */
    public synchronized List<AccountItem> getAccounts() {
        // The TypeToken subclass carries the generic List<AccountItem> type so the read knows the
        // element type; a null read gives an empty list.
        List<AccountItem> saved = DeviceInfo.read(new TypeToken<List<AccountItem>>() { }.getType());
        // Copying into a new ArrayList lets track and removeAccount change the list freely before
        // writing it back.
        return saved == null ? new ArrayList<>() : new ArrayList<>(saved);
    }

    /** Saves the current user as an account (replacing an older entry of the same user). */
    public synchronized void track(String userId) {
        QCurrentUser me = QCurrentUser.ME;
        // Only the signed-in user can be saved, since the item is filled from QCurrentUser.ME: an
        // empty id or a different id returns without writing.
        if (TextUtils.isEmpty(userId) || !TextUtils.equals(userId, me.getId())) {
            return;
        }
        List<AccountItem> accounts = getAccounts();
        // Removing first turns a re-save into a move to the end, e.g. saved [A, B] and track(A)
        // gives [B, A].
        removeFrom(accounts, userId);
        AccountItem item = new AccountItem();
        item.mUserId = me.getId();
        item.mBUserId = me.getBid();
        item.mNickName = me.getName();
        item.mAvatar = me.getAvatar();
        item.mAvatars = me.getAvatars();
        item.mToken = me.getToken();
        item.mPassToken = me.getPassToken();
        item.mApiServiceToken = me.getApiServiceToken();
        item.mH5ServiceToken = me.getH5ServiceToken();
        item.mSecurityToken = me.getSecurityToken();
        item.mTokenClientSalt = me.getTokenClientSalt();
        accounts.add(item);
        DeviceInfo.write(accounts);
    }

    public synchronized void removeAccount(String userId) {
        List<AccountItem> accounts = getAccounts();
        // Writes only when an entry was removed, so an unknown id leaves storage untouched.
        if (removeFrom(accounts, userId)) {
            DeviceInfo.write(accounts);
        }
    }

    private static boolean removeFrom(List<AccountItem> accounts, String userId) {
        boolean removed = false;
        // Walks backward so remove(i) never shifts an index still to visit; every match goes, e.g.
        // [A, B, A] with A gives [B].
        for (int i = accounts.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(accounts.get(i).mUserId, userId)) {
                accounts.remove(i);
                removed = true;
            }
        }
        return removed;
    }
}
