/*
 * Checks GroupMembersQuery as a function over ImResult. A successful result with a member list
 * stores the answered members next to those already stored and emits all of them. A failed result
 * emits an ImResultException that carries the error code and the stored members.
 */
package im.group;

import static org.junit.Assert.assertEquals;

import entity.GroupMember;
import io.reactivex.Observable;
import mitedex.UserImDatabase;
import proto.ImGroup;
import result.ImResult;
import result.ImResultException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GroupMembersQueryTest {

    @Test
    public void answeredMembersAreStoredAndAFailureCarriesTheStoredOnes() {
        GroupMember old = new GroupMember();
        old.mGroupId = "g1";
        old.mUserId = "u0";
        UserImDatabase.getInstance("members").getGroupMemberDao().insert(old);
        // The query and the stored member u0 share the app id "members", so the query sees u0.
        GroupMembersQuery query = new GroupMembersQuery(new GroupRepository("members"), "g1");

        ImGroup.GroupMemberListResponse answer = new ImGroup.GroupMemberListResponse();
        ImGroup.GroupMember member = new ImGroup.GroupMember();
        member.userId = "u1";
        answer.members = new ImGroup.GroupMember[] {member};
        List<?> members = ((Observable<List<?>>) query.apply(new ImResult<>(0, "", answer))).blockingFirst();
        // Stored u0 plus answered u1 gives 2.
        assertEquals(2, members.size());

        Observable<?> failed = (Observable<?>) query.apply(new ImResult<>(81, "no", null));
        // materialize turns the error into a notification, so it can be read without blockingFirst
        // throwing.
        ImResultException error = (ImResultException) failed.materialize().blockingFirst().getError();
        assertEquals(81, error.code);
        // Two members are stored by now, and the failure carries both as its value.
        assertEquals(2, ((List<?>) error.getValue()).size());
    }
}
