/*
 * Robolectric tests for RecentContactsStore, which keeps the logged-in user's recent contacts in
 * an MMKV preferences file named after the user id. Each contact is stored as JSON under
 * "contact_" plus its slot number. Each save puts the new contacts before the stored ones, keeps
 * at most ten slots, skips entries that no longer parse and rewrites the slots without gaps.
 */
package app.share4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.framework.model.user.User;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.gson.GsonRegistry;
import app.mmkv.MmkvPreferences;

import testing.IocTable;

@RunWith(RobolectricTestRunner.class)
public class RecentContactsStoreTest {

    private SharedPreferences prefs;

    /**
     * The IoC table is installed once for the class, before any test builds the current user.
     */
    @BeforeClass
    public static void installIoc() {
        IocTable.install();
    }

    @Before
    public void logIn() {
        QCurrentUser.init(RuntimeEnvironment.getApplication());
        // User id "42" selects the "last_contacts_42" file opened below, so the store must write
        // to that file.
        QCurrentUser.me().startEdit().setId("42").commitChanges();
        prefs = MmkvPreferences.getPreferences(RuntimeEnvironment.getApplication(), "last_contacts_42", 0);
        prefs.edit().clear().commit();
    }

    private static User user(String id) {
        return new User(id, null, null, null, null);
    }

    private String storedId(int slot) {
        // Slots are parsed with the app's registered Gson, as the store writes them.
        return GsonRegistry.kwaiGson.fromJson(prefs.getString("contact_" + slot, null), User.class).mId;
    }

    @Test
    public void newestContactComesFirstAndTheOldestIsDropped() {
        User[] ten = new User[10];
        for (int i = 0; i < 10; i++) {
            ten[i] = user("old" + i);
        }
        RecentContactsStore.saveRecentContacts(ten);

        // With ten contacts stored, one new contact gives eleven. u1 takes slot 0, old0 to old8
        // move to slots 1 to 9, and old9 falls off the end.
        RecentContactsStore.saveRecentContacts(new User[] {user("u1")});

        assertEquals("u1", storedId(0));
        assertEquals("old0", storedId(1));
        assertEquals("old8", storedId(9));
        assertFalse(prefs.getAll().toString().contains("old9"));
    }

    @Test
    public void unreadableStoredContactIsSkipped() {
        RecentContactsStore.saveRecentContacts(new User[] {user("a"), user("b"), user("c")});
        // Slot 1 is overwritten with text that is not JSON.
        prefs.edit().putString("contact_1", "not json").commit();

        RecentContactsStore.saveRecentContacts(new User[0]);

        // An empty save still rewrites the list. The unreadable entry is skipped, c moves from
        // slot 2 to slot 1, and slot 2 no longer exists.
        assertEquals(2, prefs.getAll().size());
        assertEquals("a", storedId(0));
        assertEquals("c", storedId(1));
    }
}
