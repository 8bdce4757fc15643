/*
 * Tests GroupManager against SignalClient, whose responder field answers each packet sent. Each
 * test stores groups in a per-app database under its own app id, calls a manager method with a
 * latch-backed callback, and then checks the outcome string and the stored rows. The responder is
 * cleared after every test; with no responder set, quitGroup fails with 1004 "response is null".
 */
package im.group;

import static org.junit.Assert.assertEquals;

import callbacks.SuccessCallback;
import com.kwai.chat.sdk.signal.SignalClient;
import com.kwai.imsdk.internal.entity.KwaiGroupInfoDao;
import entity.GroupInfo;
import imsdk.ImPacket;
import mitedex.UserImDatabase;

import com.google.protobuf.nano.MessageNano;
import org.junit.After;
import proto.ImGroup;
import protos.GroupProtos;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GroupManagerTest {
    /**
     * Each sent packet is recorded as command/timeout, for example "Group.Quit/10000".
     */
    private final List<String> sent = new ArrayList<>();

    @After
    public void tearDown() {
        // The responder lives on the client singleton, so it is reset to keep one test's answers
        // out of the next test.
        SignalClient.getInstance().responder = null;
    }

    @Test
    public void quitGroupSendsOneBlockingRequestThenSucceedsAndMarksTheGroupLeft() throws Exception {
        KwaiGroupInfoDao dao = storeGroup("quit", "g1");
        // Every packet gets an empty ImPacket, which quitGroup takes as success.
        SignalClient.getInstance().responder = (packet, timeoutMs) -> {
            sent.add(packet.getCommand() + "/" + timeoutMs);
            return new ImPacket();
        };

        String outcome = quit("quit", "g1");

        assertEquals("success", outcome);
        // Exactly one packet is sent: Group.Quit, with a 10000 ms timeout.
        assertEquals(List.of("Group.Quit/10000"), sent);
        // After a successful quit, member status goes from the stored 0 to 2.
        assertEquals(2, dao.load("g1").mMemberStatus);
    }

    @Test
    public void quitGroupWithoutAnAnswerFailsWith1004AndLeavesTheGroup() throws Exception {
        // No responder is set in this test, so the request gets no answer.
        KwaiGroupInfoDao dao = storeGroup("noanswer", "g1");

        String outcome = quit("noanswer", "g1");

        assertEquals("1004 response is null", outcome);
        // On failure the row keeps member status 0.
        assertEquals(0, dao.load("g1").mMemberStatus);
    }

    @Test
    public void dismissGroupSucceedsAndMarksTheGroupLeft() throws Exception {
        KwaiGroupInfoDao dao = storeGroup("dismiss", "g1");
        SignalClient.getInstance().responder = (packet, timeoutMs) -> new ImPacket();
        Outcome outcome = new Outcome();

        GroupManager.forApp("dismiss").dismissGroup("g1", outcome);

        assertEquals("success", outcome.await());
        assertEquals(2, dao.load("g1").mMemberStatus);
    }

    @Test
    public void removeMembersDropsOnlyThemFromTheStoredMembers() throws Exception {
        storeGroup("remove", "g1");
        // Seeds members u1, u2 and u3 for group g1 under app "remove".
        biz.GroupCounter.getInstance("remove").updateMembers("g1", true, List.of("u1", "u2", "u3"));
        SignalClient.getInstance().responder = (packet, timeoutMs) -> new ImPacket();
        Outcome outcome = new Outcome();

        GroupManager.forApp("remove").removeMembers("g1", List.of("u1", "u3"), outcome);

        assertEquals("success", outcome.await());
        // Removing u1 and u3 from three members leaves one, u2.
        assertEquals(1, GroupRequests.members("remove", "g1").size());
        assertEquals("u2", GroupRequests.members("remove", "g1").get(0).mUserId);
    }

    @Test
    public void syncAllGroupsStoresTheListedGroupsAndDropsTheOthers() throws Exception {
        KwaiGroupInfoDao dao = storeGroup("sync", "old");
        // The answer depends on the command. Group.GetList gets a list naming only g1,
        // Group.BatchGetInfo gets the details of g1, and any other command gets an empty packet.
        SignalClient.getInstance().responder = (packet, timeoutMs) -> {
            ImPacket answer = new ImPacket();
            if ("Group.GetList".equals(packet.getCommand())) {
                GroupProtos.GroupResponse list = new GroupProtos.GroupResponse();
                list.groupIds = new String[] {"g1"};
                answer.setData(MessageNano.toByteArray(list));
            } else if ("Group.BatchGetInfo".equals(packet.getCommand())) {
                ImGroup.GroupDetail group = new ImGroup.GroupDetail();
                group.groupId = "g1";
                ImGroup.GroupInfoBatchResponse infos = new ImGroup.GroupInfoBatchResponse();
                infos.groups = new ImGroup.GroupDetail[] {group};
                answer.setData(MessageNano.toByteArray(infos));
            }
            return answer;
        };
        Outcome outcome = new Outcome();

        GroupManager.forApp("sync").syncAllGroups(outcome);

        assertEquals("success", outcome.await());
        assertEquals("g1", dao.load("g1").mGroupId);
        // "old" was stored before the sync and is missing from the server list, so the sync
        // deletes it.
        assertEquals(null, dao.load("old"));
    }

    @Test
    public void groupsByIdsNotReadLocallyAreFetchedFromTheServer() throws Exception {
        // Only Group.BatchGetInfo returns data, and nothing is stored under "byids", so g1 can
        // only come from the server.
        SignalClient.getInstance().responder = (packet, timeoutMs) -> {
            ImPacket answer = new ImPacket();
            if ("Group.BatchGetInfo".equals(packet.getCommand())) {
                ImGroup.GroupDetail group = new ImGroup.GroupDetail();
                group.groupId = "g1";
                ImGroup.GroupInfoBatchResponse infos = new ImGroup.GroupInfoBatchResponse();
                infos.groups = new ImGroup.GroupDetail[] {group};
                answer.setData(MessageNano.toByteArray(infos));
            }
            return answer;
        };
        List<String> found = new ArrayList<>();
        // The callback may run on another thread, so the test waits on the latch for up to 5
        // seconds. onError also counts down, so a failure ends the wait with found still empty.
        CountDownLatch done = new CountDownLatch(1);

        GroupManager.forApp("byids").getGroupsByIds(List.of("g1"), false, new callback.ValueCallback<List<GroupInfoResult>>() {
            @Override
            public void onSuccess(List<GroupInfoResult> results) {
                for (GroupInfoResult result : results) {
                    found.add(result.getGroupInfo().getGroupId());
                }
                done.countDown();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                done.countDown();
            }
        });

        assertEquals(true, done.await(5, TimeUnit.SECONDS));
        assertEquals(List.of("g1"), found);
    }

    /**
     * Inserts a GroupInfo with only its id set, so other fields such as member status keep their
     * defaults, which the tests read as 0.
     */
    private static KwaiGroupInfoDao storeGroup(String appId, String groupId) {
        KwaiGroupInfoDao dao = UserImDatabase.getInstance(appId).getGroupInfoDao();
        GroupInfo stored = new GroupInfo();
        stored.mGroupId = groupId;
        dao.insertOrReplace(stored);
        return dao;
    }

    /**
     * Blocks until quitGroup reports back and returns the outcome string.
     */
    private static String quit(String appId, String groupId) throws InterruptedException {
        Outcome outcome = new Outcome();
        GroupManager.forApp(appId).quitGroup(groupId, outcome);
        return outcome.await();
    }

    /**
     * Turns the callback into a string: "success", or the code and message joined by a space, for
     * example "1004 response is null". result is volatile so a write from the callback thread is
     * visible to the waiting test thread.
     */
    private static final class Outcome implements SuccessCallback {
        private final CountDownLatch done = new CountDownLatch(1);
        private volatile String result;

        @Override
        public void onSuccess() {
            result = "success";
            done.countDown();
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            result = errorCode + " " + errorMessage;
            done.countDown();
        }

        /**
         * Fails the test if no callback arrives within 5 seconds; otherwise returns the recorded
         * result.
         */
        String await() throws InterruptedException {
            assertEquals(true, done.await(5, TimeUnit.SECONDS));
            return result;
        }
    }
}
