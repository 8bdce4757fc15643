/*
 * Sends a synchronous quit-group request and parses the reply into a result object for
 * GroupManager.quitGroup, which wraps this Callable in runWithTimeout.
 */
package im.group;

import callbacks.ResponseParser;
import client.ServiceHolder;
import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.sdk.signal.SignalManager;
import imsdk.ImPacket;
import protos.GroupProtos;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class QuitGroupCallable implements Callable {
    public final GroupManager manager;
    public final String groupId;

    public QuitGroupCallable(GroupManager repository, String groupId) {
        this.manager = repository;
        this.groupId = groupId;
    }

    @Override
    public final Object call() {
        GroupManager repository = this.manager;
        String groupId = this.groupId;
        ServiceHolder groupSignal = ServiceHolder.getInstance(repository.appId);
        // A missing ServiceHolder throws NullPointerException out of call, and the Observable
        // delivers that as an error.
        Objects.requireNonNull(groupSignal);
        ImPacket packetData;
        try {
            GroupProtos.QuitGroupRequest requestPayload = new GroupProtos.QuitGroupRequest();
            requestPayload.groupId = groupId;

            // Blocks for up to 10 * 1000 ms on the signal channel for the holder's app id.
            packetData = SignalManager.forBiz(groupSignal.appId)
                    .sendSync("Group.Quit", MessageNano.toByteArray(requestPayload), 10 * 1000);
        } catch (Exception e) {
            // Any exception becomes an error packet, so parsing always has a packet to read and
            // send failures travel as results rather than stream errors.
            packetData = groupSignal.toErrorPacket(e);
        }
        return ResponseParser.parse(packetData, GroupProtos.QuitGroupResponse.class);
    }
}
