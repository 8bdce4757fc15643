package im.group;

import callback.ValueCallback;
import protos.GroupProtos;
import result.ImResult;

/**
 * Hands a count to the callback: the value itself, or the count of an answer. A null callback
 * drops it.
 */
public final class MemberCountSuccessConsumer implements io.reactivex.functions.Consumer<Object> {
    public final ValueCallback<Integer> callback;

    public MemberCountSuccessConsumer(ValueCallback<Integer> callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object value) {
        if (callback == null) {
            return;
        }
        if (value instanceof ImResult) {
            GroupProtos.GroupResponse answer = (GroupProtos.GroupResponse) ((ImResult) value).getData();
            callback.onSuccess(answer != null ? answer.count : 0);
        } else {
            callback.onSuccess((Integer) value);
        }
    }
}
