/*
 * Sends one synchronous join-request acknowledgement for a group and returns the parsed response.
 * The request carries the group id, join type, sequence, message and notify flag. It goes out on
 * the "Group.JoinRequestAck" command through the signal client for this app. Exceptions during
 * building or sending become an error packet, so every failure passes through ResponseParser the
 * same way as a server reply.
 */
package im.group;

import callbacks.ResponseParser;
import client.ServiceHolder;
import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.sdk.signal.SignalClient;
import imsdk.ImPacket;
import proto.ImGroup;
import util.StringUtils;

import java.util.concurrent.Callable;

public final class JoinRequestCallable implements Callable {
  public final GroupManager context;
  public final String groupId;
  public final long sequence;
  public final int joinType;
  public final String message;
  public final boolean notify;

  public JoinRequestCallable(GroupManager context, String groupId,
    long sequence, int joinType, String message, boolean notify) {
    this.context = context;
    this.groupId = groupId;
    this.sequence = sequence;
    this.joinType = joinType;
    this.message = message;
    this.notify = notify;
  }

  @Override
  public Object call() {
    ServiceHolder holder = ServiceHolder.getInstance(context.appId);
    ImPacket packet;
    try {
      ImGroup.JoinRequestAckRequest request = new ImGroup.JoinRequestAckRequest();
      request.groupId = groupId;
      request.joinType = joinType;
      request.sequence = sequence;
      // A null message is replaced with an empty string, so the request never carries a null
      // string field.
      request.message = StringUtils.emptyIfNull(message);
      request.notify = notify;
      packet = SignalClient.getInstance(holder.appId)
        .sendSync("Group.JoinRequestAck", MessageNano.toByteArray(request), 10000);
    } catch (Exception e) {
      packet = holder.toErrorPacket(e);
    }
    return ResponseParser.parse(packet, ImGroup.JoinRequestAckResponse.class);
  }
}
