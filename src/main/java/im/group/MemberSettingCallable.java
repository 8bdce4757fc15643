/*
 * Sends one synchronous member setting request for a group and returns the parsed response. It
 * sets setting type 2 with the userId as the value's content and sends it on the
 * "Group.MemberSetting" command. Any exception while building or sending becomes an error packet,
 * so ResponseParser handles failures and server replies the same way.
 */
package im.group;

import callbacks.ResponseParser;
import client.ServiceHolder;
import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.sdk.signal.SignalClient;
import imsdk.ImPacket;
import proto.ImGroup;

import java.util.concurrent.Callable;

public final class MemberSettingCallable implements Callable {
  public final GroupManager context;
  public final String groupId;
  public final String userId;

  public MemberSettingCallable(GroupManager context, String groupId, String userId) {
    this.context = context;
    this.groupId = groupId;
    this.userId = userId;
  }

  @Override
  public Object call() {
    ServiceHolder holder = ServiceHolder.getInstance(context.appId);
    ImPacket packet;
    try {
      ImGroup.MemberSettingRequest request = new ImGroup.MemberSettingRequest();
      request.groupId = groupId;
      ImGroup.MemberSettingValue value = new ImGroup.MemberSettingValue();
      // The userId goes into the value's content string, not into a user field of the request.
      value.content = userId;
      // Member setting type 2 carries a single string value.
      request.settingType = 2;
      request.settingValue = value;
      packet = SignalClient.getInstance(holder.appId)
        .sendSync("Group.MemberSetting", MessageNano.toByteArray(request), 10000);
    } catch (Exception e) {
      packet = holder.toErrorPacket(e);
    }
    return ResponseParser.parse(packet, ImGroup.MemberSettingResponse.class);
  }
}
