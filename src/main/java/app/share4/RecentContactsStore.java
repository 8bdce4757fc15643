/*
 * Merges newly shared users into a per-user list of up to 10 recent contacts stored in preferences
 * from MmkvPreferences under the keys contact_0 to contact_9. saveRecentContacts can be ended
 * early by two patch hooks; otherwise it collects the given users ahead of the previously stored
 * ones in an ordered set. It then rewrites every slot, serializing each contact to a JSON string
 * and writing null to the slots left over.
 */
package app.share4;

import android.content.SharedPreferences;
import android.text.TextUtils;

import env.AppEnvironment;
import com.kwai.framework.model.user.User;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import contacts.ContactsStore;
import contacts.UserContactsStore;
import app.gson.GsonRegistry;
import logging.KLogger;
import app.mmkv.MmkvPreferences;
import prefs.EditorCommitter;
import userext.UserFeedExt;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class RecentContactsStore {
    /**
     * Keeps at most 10 recent contacts: the given users first, then the previously stored ones.
     */
    public static void saveRecentContacts(User[] users) {
        // When this patch hook returns true, the method stops here and no slot is written.
        if (PatchProxy.applyVoidOneRefs(users, null, RecentContactsStore.class, "3")) {
            return;
        }
        UserContactsStore recentStore = new UserContactsStore(AppEnvironment.get().getContext());
        // A second hook, keyed on ContactsStore and the new store, can also end the save before
        // any preferences are touched.
        if (PatchProxy.applyVoidOneRefs(users, recentStore, ContactsStore.class, "3")) {
            return;
        }
        // The file name carries the store's user id, so each user keeps a separate recent list.
        SharedPreferences preferences = MmkvPreferences.getPreferences(recentStore.context,
                "last_contacts_" + recentStore.getUserId(), 0);
        // LinkedHashSet keeps insertion order and drops entries equal to one already added, so the
        // given users take the first slots and a stored duplicate is not repeated.
        Set contactSet = new LinkedHashSet<>();
        // Only the first 10 given users count; a null array throws NullPointerException here.
        int count = Math.min(users.length, 10);
        for (int i = 0; i < count; i++) {
            contactSet.add(users[i]);
        }
        // Reads only as many stored slots as space remains, starting from contact_0: with 3 new
        // users, slots 0 to 6 are read. Duplicates removed by the set can leave the result with
        // fewer than 10 entries.
        for (int i = 0; i < 10 - count; i++) {
            // A slot that fails to parse is skipped silently and is dropped from the rewritten
            // list.
            try {
                String value = preferences.getString("contact_" + i, null);
                // Empty values are skipped, including the "" written when a contact's JSON could
                // not be built.
                if (!TextUtils.isEmpty(value)) {
                    User contact = GsonRegistry.kwaiGson.fromJson(value, User.class);
                    contactSet.add(contact);
                }
            } catch (Throwable t) {
            }
        }

        SharedPreferences.Editor editor = preferences.edit();
        Iterator user = contactSet.iterator();
        // All 10 slots are written so that entries from an earlier, longer list are overwritten.
        for (int i = 0; i < 10; i++) {
            if (user.hasNext()) {
                User contact = (User) user.next();
                String key = "contact_" + i;
                // A patch hook can supply the serialized string directly; otherwise the contact is
                // turned into Gson JSON and then parsed into a JSONObject.
                Object patched = PatchProxy.applyOneRefs(contact, null, UserFeedExt.class, "2");
                String value;
                if (patched != PatchProxyResult.class) {
                    value = (String) patched;
                } else {
                    Object patchedJson = PatchProxy.applyOneRefs(contact, null, UserFeedExt.class, "1");
                    JSONObject object;
                    if (patchedJson != PatchProxyResult.class) {
                        object = (JSONObject) patchedJson;
                    } else {
                        try {
                            object = new JSONObject(GsonRegistry.kwaiGson.toJson(contact));
                        } catch (JSONException e) {
                            // On a JSON error the failure is logged and the slot gets "", which
                            // the reader later skips.
                            KLogger.get().error("UserFeedExt", e);
                            object = null;
                        }
                    }
                    value = object != null ? object.toString() : "";
                }
                editor.putString(key, value);
            } else {
                // Slots beyond the set's size are written as null.
                editor.putString("contact_" + i, null);
            }
        }
        // All ten writes go through one editor, which is handed to EditorCommitter only after
        // every slot is set.
        EditorCommitter.commit(editor);
    }
}
