/*
 * Checks how IM signal packets passed to KwaiSignalManager are routed by command. Read updates
 * become a MessageReadEvent; group pushes are stored and tracked per conversation, and a seq gap
 * triggers a pull; pass-through pushes become a PassThroughEvent. The Events subscriber is
 * registered on the default EventBus before each test and unregistered after, collecting posted
 * events in order. receive idles the main looper after each delivery, so posted work has run
 * before the assertions.
 */
package app.im.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.chat.sdk.signal.SignalClient;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.imsdk.msg.KwaiMessage;

import imcore.PageTrackerStore;
import imevent.MessageReadEvent;
import imsdk.ImPacket;
import proto2.ImMessage;
import storage.OldMessageSink;
import syncproto.ImDataUpdate;
import tracker.PageTrackerCache;
import ua1.PassThroughEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PacketCommandDispatcherTest {

    public static class Events {
        final List<Object> posted = new ArrayList<>();

        @Subscribe
        public void onRead(MessageReadEvent event) {
            posted.add(event);
        }

        @Subscribe
        public void onPassThrough(PassThroughEvent event) {
            posted.add(event);
        }
    }

    private final Events events = new Events();

    @Before
    public void register() {
        EventBus.getDefault().register(events);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(events);
    }

    /**
     * The body is serialized with MessageNano.toByteArray, and the packet's uid is set to the
     * current user's id.
     */
    private static ImPacket packet(String command, MessageNano body) {
        ImPacket packet = new ImPacket();
        packet.setCommand(command);
        packet.setData(MessageNano.toByteArray(body));
        packet.setUid(QCurrentUser.me().getId());
        return packet;
    }

    /**
     * what is passed to onReceive along with the packet; idling the main looper then runs anything
     * the dispatch posted.
     */
    private static void receive(int what, ImPacket packet) {
        KwaiSignalManager.getDefault().onReceive(what, packet);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void readPacketPostsReadEventAndNullPacketIsDropped() {
        ImDataUpdate.ReadUpdate read = new ImDataUpdate.ReadUpdate();
        read.targetId = "u7";
        read.targetType = 0;
        read.readSeq = 12;
        // what 4 goes with the Message.Read command; it yields one event carrying target u7 and
        // readSeq 12.
        receive(4, packet("Message.Read", read));

        assertEquals(1, events.posted.size());
        MessageReadEvent event = (MessageReadEvent) events.posted.get(0);
        assertEquals("u7", event.targetId);
        assertEquals(12, event.readSeq);

        // A what-4 Message with no packet posts nothing, and neither does the unknown command with
        // what 99, so the count stays at 1.
        PacketCommandDispatcher.dispatch(Message.obtain(null, 4));
        receive(99, packet("Unknown", read));
        assertEquals(1, events.posted.size());
    }

    @Test
    public void pushedMessageIsStoredAndAGapIsPulled() {
        ImMessage.Message first = new ImMessage.Message();
        first.targetId = "g1";
        first.seqId = 5;
        first.clientSeqId = 1;
        first.fromUid = "s";
        // The first push for group g1 has seqId 5.
        receive(2, packet("Message.GroupPush", first));

        ImMessage.Message later = new ImMessage.Message();
        later.targetId = "g1";
        later.seqId = 9;
        later.clientSeqId = 2;
        later.fromUid = "s";
        // The second push jumps to seqId 9, skipping 6 to 8.
        receive(2, packet("Message.GroupPush", later));

        // Both pushes are stored for g1, and the tracker's max seq follows the later push, 9.
        List<KwaiMessage> stored = OldMessageSink.getInstance(null).getMessages("g1", 4);
        assertEquals(2, stored.size());
        PageTrackerCache session = PageTrackerStore.getInstance(null).get("g1", 4);
        assertEquals(9, session.getMaxSeq());
        // The gap between seq 5 and 9 is expected to end with a Message.PullOld packet, the last
        // one SignalClient sent.
        ImPacket pull = SignalClient.getInstance().sentPackets.get(SignalClient.getInstance().sentPackets.size() - 1);
        assertEquals("Message.PullOld", pull.getCommand());
    }

    @Test
    public void passThroughPayloadIsPostedTaggedWithItsBusiness() {
        jr.PassThroughProtos.PassThroughProto body = new jr.PassThroughProtos.PassThroughProto();
        body.bizType = 3;
        body.payload = new byte[] {1, 2};
        ImPacket packet = packet("Push.PassThrough", body);
        // subBiz is set on the packet itself rather than in the body, and it still reaches the
        // event through getSubBiz.
        packet.setSubBiz("live");
        receive(13, packet);

        // bizType and payload come from the proto body; the 2-byte payload arrives with length 2.
        PassThroughEvent event = (PassThroughEvent) events.posted.get(0);
        assertEquals(3, event.bizType);
        assertEquals("live", event.getSubBiz());
        assertTrue(event.payload.length == 2);
    }
}
