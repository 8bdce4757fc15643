/*
 * Checks two group row updaters built on GroupRepository. JoinPermissionUpdater writes the given
 * join permission and GroupStatusUpdater sets member status to 2, and each emits true.
 * GroupStatusUpdater also emits true for "g9", which has no stored row.
 */
package im.group;

import static org.junit.Assert.assertEquals;

import com.kwai.imsdk.internal.entity.KwaiGroupInfoDao;

import entity.GroupInfo;
import io.reactivex.Observable;
import mitedex.UserImDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GroupRowUpdaterTest {

    @Test
    public void updatersChangeTheStoredGroupRowAndEmitTrueEvenWithoutOne() {
        GroupRepository repository = new GroupRepository("groups");
        KwaiGroupInfoDao dao = UserImDatabase.getInstance("groups").getGroupInfoDao();
        GroupInfo stored = new GroupInfo();
        stored.mGroupId = "g1";
        dao.insertOrReplace(stored);

        Observable<?> joined = (Observable<?>) new JoinPermissionUpdater(repository, "g1", 3).apply(null);
        Observable<?> left = (Observable<?>) new GroupStatusUpdater(repository, "g1").apply(null);
        Observable<?> none = (Observable<?>) new GroupStatusUpdater(repository, "g9").apply(null);

        // The row is read before any returned Observable is subscribed, so the writes must already
        // happen when apply is called.
        GroupInfo row = dao.load("g1");
        assertEquals(3, row.mJoinPermission);
        assertEquals(2, row.mMemberStatus);
        assertEquals(true, joined.blockingFirst());
        assertEquals(true, left.blockingFirst());
        assertEquals(true, none.blockingFirst());
    }
}
