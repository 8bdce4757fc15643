/*
 * Drives RefreshTask with a FriendManager and a KrnPageLoadTimeReport made of two recording parts.
 * Between runs it rewrites the enableManageFriends flag inside the socialRelationConfig JSON in
 * the preference store. Each part appends its name and the call to one shared list, so the list
 * shows which parts were touched and in what order.
 */
package app.task3;

import static org.junit.Assert.assertEquals;

import friend.manage.FriendManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** The friend-management refresh runs only while friend management is enabled. */
@RunWith(RobolectricTestRunner.class)
public class RefreshTaskTest {
    /**
     * Call log shared by both parts, kept in call order. It is a per-instance field, so each test
     * starts with it empty.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Builds a Part whose refresh and reset only record the part's name and the method called.
     */
    private KrnPageLoadTimeReport.Part part(String name) {
        return new KrnPageLoadTimeReport.Part() {
            @Override public void refresh() { calls.add(name + ".refresh"); }
            @Override public void reset() { calls.add(name + ".reset"); }
        };
    }

    @Test
    public void primaryIsRefreshedAndSecondaryResetOnlyWhenEnabled() {
        RefreshTask task = new RefreshTask(new FriendManager(),
                new KrnPageLoadTimeReport(part("primary"), part("secondary")));

        ((android.content.SharedPreferences) prefstore.JsonCacheStore.create()).edit().putString("socialRelationConfig", "{\"enableManageFriends\":false}").commit();
        task.run();
        // With the flag false, run must touch neither part.
        assertEquals(0, calls.size());

        ((android.content.SharedPreferences) prefstore.JsonCacheStore.create()).edit().putString("socialRelationConfig", "{\"enableManageFriends\":true}").commit();
        task.run();
        // With the flag true, the primary part is refreshed, then the secondary part is reset,
        // each exactly once.
        assertEquals("[primary.refresh, secondary.reset]", calls.toString());
    }
}
