package im.group;

import listcallbacks.ListCallback;
import proto.ImGroup;
import protos.GroupProtos;
import result.ImResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the requests to join that the answer lists (one per user who asks) to the callback. A null
 * callback drops them.
 */
public final class GroupAppliesSuccessConsumer implements io.reactivex.functions.Consumer<ImResult<GroupProtos.GroupResponse>> {
    public final ListCallback<List<GroupApply>> callback;

    public GroupAppliesSuccessConsumer(ListCallback<List<GroupApply>> callback) {
        this.callback = callback;
    }

    @Override
    public void accept(ImResult<GroupProtos.GroupResponse> result) {
        if (callback == null) {
            return;
        }
        List<GroupApply> applies = new ArrayList<>();
        if (result.getData() != null) {
            for (ImGroup.GroupMember member : result.getData().members) {
                applies.add(new GroupApply(member.userId));
            }
        }
        callback.onSuccess(applies);
    }
}
