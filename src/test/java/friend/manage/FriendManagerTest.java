/*
 * Checks that FriendManager sends emitted states to whatever subject actionSubject holds. It also
 * checks that isManageFriendsEnabled reads the enableManageFriends field from the
 * socialRelationConfig JSON in the DefaultPreferenceHelper preferences, and is false when nothing
 * is stored.
 */
package friend.manage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.kwai.framework.model.user.User;

import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FriendManagerTest {

    @Test
    public void emitActionReachesTheSubjectsSubscribers() {
        FriendManager manager = new FriendManager();
        FriendUserState state = new FriendUserState(0, new User("u1", "name", "F", null, null));
        // This first emit happens before the test's subject is installed, so it does not reach the
        // observer, as the count of one below shows.
        manager.emitAction(state);

        PublishSubject<FriendUserState> subject = PublishSubject.create();
        TestObserver<FriendUserState> observer = subject.test();
        // Setting the field directly makes the next emit go to this subject.
        manager.actionSubject = subject;
        manager.emitAction(state);

        observer.assertValueCount(1);
        assertSame(state, observer.values().get(0));
    }

    @Test
    public void manageFriendsFollowsTheStoredRelationConfig() {
        FriendManager manager = new FriendManager();
        assertFalse(manager.isManageFriendsEnabled());

        // commit writes synchronously, so the next read already sees the config.
        RuntimeEnvironment.getApplication().getSharedPreferences("DefaultPreferenceHelper", Context.MODE_PRIVATE)
                .edit().putString("socialRelationConfig", "{\"enableManageFriends\":true}").commit();
        assertTrue(manager.isManageFriendsEnabled());
    }
}
