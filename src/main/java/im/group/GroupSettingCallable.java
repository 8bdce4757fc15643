/*
 * Runs one synchronous group setting request for a group and returns the parsed response. It
 * builds a request with setting type 12 and the userId as the value's content, then sends it on
 * the "Group.Setting" command. The signal client used is the one for the app id held by this app's
 * ServiceHolder. call() returns only after sendSync returns a packet, so it blocks the calling
 * thread.
 */
package im.group;

import callbacks.ResponseParser;
import client.ServiceHolder;
import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.sdk.signal.SignalClient;
import imsdk.ImPacket;
import proto.ImGroup;

import java.util.concurrent.Callable;

public final class GroupSettingCallable implements Callable {
  public final GroupManager context;
  public final String groupId;
  public final String userId;

  public GroupSettingCallable(GroupManager context, String groupId, String userId) {
    this.context = context;
    this.groupId = groupId;
    this.userId = userId;
  }

  @Override
  public Object call() {
    ServiceHolder holder = ServiceHolder.getInstance(context.appId);
    ImPacket packet;
    try {
      ImGroup.GroupSettingRequest request = new ImGroup.GroupSettingRequest();
      request.groupId = groupId;
      ImGroup.GroupSettingValue value = new ImGroup.GroupSettingValue();
      // The userId is carried as the setting's content string, not in a user field of the request.
      value.content = userId;
      // Group setting type 12 carries a single string value.
      request.settingType = 12;
      request.settingValue = value;
      packet = SignalClient.getInstance(holder.appId).sendSync("Group.Setting", MessageNano.toByteArray(request), 10000);
    } catch (Exception e) {
      packet = holder.toErrorPacket(e);
    }
    return ResponseParser.parse(packet, ImGroup.GroupSettingResponse.class);
  }
}
