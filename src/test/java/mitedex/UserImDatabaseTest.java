/*
 * Checks that the IM database follows the signed-in user: each user id gets its own database file,
 * and one database instance reopens the matching file on its next DAO call after the user changes.
 * It also checks that the main biz, passed as null, names its file with no biz prefix. The current
 * user is shared state, so each test signs in before it touches the database.
 */
package mitedex;

import static org.junit.Assert.assertEquals;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.imsdk.internal.entity.KeyValue;

import entity.GroupMember;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserImDatabaseTest {

    /**
     * Commits the new id on the shared current user, which the database reads to choose its file.
     */
    private static void signIn(String userId) {
        QCurrentUser.me().startEdit().setId(userId).commitChanges();
    }

    @Test
    public void eachUserGetsItsOwnDatabaseAndASwitchReopensOnTheNextDaoCall() {
        signIn("41");
        UserImDatabase database = UserImDatabase.getInstance("x");
        // biz "x", user 41, app id 0 (no IM app id is configured)
        assertEquals("x_410imsdk.db", database.getDbName());
        GroupMember member = new GroupMember();
        member.mGroupId = "g";
        member.mUserId = "a";
        database.getGroupMemberDao().insert(member);

        signIn("42");
        // User 42 sees an empty table because its rows live in a separate file, and the DAO call
        // is what switches files, so the name checked after it is already user 42's.
        assertEquals(0, database.getGroupMemberDao().loadAll().size());
        assertEquals("x_420imsdk.db", database.getDbName());

        // Back on user 41, the row inserted earlier is still in 41's file, so updateRows changes
        // its user_id from a to b and the reload shows b.
        signIn("41");
        database.updateRows("kwai_group_member", Collections.singletonMap("user_id", "b"), "group_id=?",
                new String[] {"g"});
        assertEquals("b", database.getGroupMemberDao().loadAll().get(0).mUserId);
    }

    @Test
    public void theMainBizKeyValuesCarryNoBizPrefix() {
        signIn("7");
        KeyValue value = new KeyValue();
        value.key = "k";
        value.value = "v";
        KeyValueDaoProvider.getKeyValueDao().insertOrReplace(value);

        // With a null biz the name is only user id, app id and suffix: 7 and 0 give 70imsdk.db.
        assertEquals("70imsdk.db", UserImDatabase.getInstance(null).getDbName());
        assertEquals("v", KeyValueDaoProvider.getKeyValueDao().load("k").value);
    }
}
