/*
 * Checks that FollowUsersStorage, subscribed to the event bus, keeps a local table of the users
 * the logged-in owner follows. A PageDurationCalculator event with true inserts a row and one with
 * false deletes it. After logout the current user id is null and a follow change stores nothing.
 * The second test seeds an earlier full-sync time and checks that a follow also fetches users
 * changed since then, stores them, and saves the server's new modification time. Database reads
 * run on a separate thread, and the helpers poll until a row appears or goes.
 */
package app.follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.framework.model.user.User;
import com.velbeno.gifshow.util.rx.RxBus;

import event.LogoutEvent;
import events.PageDurationCalculator;

import followdb.FollowUserEntity;

import java.util.concurrent.Callable;

import event.LoginSuccessEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import prefs.FollowPrefs;

import prefstore.JsonCacheStore;

import testing.JsonServer;

@RunWith(RobolectricTestRunner.class)
public class FollowUsersStorageTest {

    @Test
    public void followStoresTheRowUnfollowDeletesItLoggedOutDoesNothing() throws Exception {
        // Gives the current user an id and token; the login event then makes the store take this
        // id as its owner.
        QCurrentUser.me().setId("owner").setPassToken("token").commitChanges();
        // The Application subscribed the store at start, logged out.
        RxBus.INSTANCE.post(new LoginSuccessEvent());
        assertEquals("owner", FollowUsersStorage.currentUserId);
        User user = new User("u1", "张三", "F", null, null);

        // True means followed. The row is written asynchronously, so the test polls for it.
        RxBus.INSTANCE.post(new PageDurationCalculator(user, true));
        FollowUserEntity row = waitFor(() -> find("u1"), true);
        // The stored row carries the name's pinyin, its initials and the owner it belongs to.
        assertEquals("zhangsan", row.pinyin);
        assertEquals("zs", row.jianPin);
        assertEquals("owner", row.ownerId);

        RxBus.INSTANCE.post(new PageDurationCalculator(user, false));
        assertNull(waitFor(() -> find("u1"), false));

        RxBus.INSTANCE.post(new LogoutEvent());
        assertNull(FollowUsersStorage.currentUserId);
        // Runs the change task directly on a worker thread, so no polling is needed. With no
        // current user it must leave the table unchanged.
        onWorker(new UserFollowChangeTask(new PageDurationCalculator(user, true)));
        assertNull(find("u1"));
    }

    @Test
    public void followAfterAFullSyncFetchesTheUsersChangedSinceThenAndStoresTheNextTime() throws Exception {
        QCurrentUser.me().setId("owner").setPassToken("token").commitChanges();
        RxBus.INSTANCE.post(new LoginSuccessEvent());
        // As an earlier full sync would have left it.
        SharedPreferences prefs = (SharedPreferences) JsonCacheStore.create();
        // Seeds the full-sync time at 42, which should then appear as the lastModified query
        // value.
        prefs.edit().putLong("folUserLastAllRequestTime", 42L).commit();
        String fols = "{\"result\":1,\"users\":[{\"user_id\":\"u3\",\"user_name\":\"李四\"}],\"lastModified\":\"77\"}";
        try (JsonServer server = new JsonServer().answer("/rest/n/message/fols", fols)
                .asApiHost()) {
            // Following u2 both stores u2 and triggers one request for changes since 42, whose
            // answer adds u3.
            RxBus.INSTANCE.post(new PageDurationCalculator(new User("u2", "王五", "F", null, null), true));
            assertEquals("u2", waitFor(() -> find("u2"), true).userId);
            assertEquals("u3", waitFor(() -> find("u3"), true).userId);
            assertEquals(1, server.requests.size());
            // The request line must be a POST to the fols path with lastModified=42 as a whole
            // parameter value, so 420 would not match. The request line itself is the failure
            // message.
            assertTrue(server.requests.get(0), server.requests.get(0).matches("POST /rest/n/message/fols\\?.*[ &]lastModified=42(&.*)?"));
            // Stored right after the rows.
            assertTrue(JsonServer.await(() -> "77".equals(FollowPrefs.getFolUserLastRequestTime())));
        } finally {
            // Removes both sync times and logs out so later tests start with no sync history and
            // no owner.
            prefs.edit().remove("folUserLastAllRequestTime").remove("folUserLastRequestTime").commit();
            RxBus.INSTANCE.post(new LogoutEvent());
        }
    }

    /**
     * Reads the owner's row for one user on a worker thread and hands it back through a
     * one-element array, since a lambda cannot assign a local variable.
     */
    private static FollowUserEntity find(String userId) throws Exception {
        FollowUserEntity[] found = new FollowUserEntity[1];
        onWorker(() -> found[0] = FollowUsersStorage.database.followUserDao().find("owner", userId));
        return found[0];
    }

    /** Room refuses the main thread, as the app's worker scheduler does. */
    private static void onWorker(Runnable task) throws Exception {
        Thread thread = new Thread(task);
        thread.start();
        // Joining waits for the task, so the caller sees whatever it read or wrote.
        thread.join();
    }

    /**
     * Polls up to 100 times, 50 ms apart (about five seconds), until whether the row exists
     * matches present. Either way it returns the last read, so a timeout shows up as a failed
     * assertion.
     */
    private static FollowUserEntity waitFor(Callable<FollowUserEntity> read, boolean present) throws Exception {
        FollowUserEntity row = read.call();
        for (int i = 0; i < 100 && (row != null) != present; i++) {
            Thread.sleep(50);
            // The API's answers arrive on the main looper.
            ShadowLooper.idleMainLooper();
            row = read.call();
        }
        return row;
    }
}
