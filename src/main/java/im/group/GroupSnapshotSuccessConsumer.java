package im.group;

import callback.ValueCallback;

/**
 * Hands the value (a group snapshot) to the callback. A null callback drops it.
 */
public final class GroupSnapshotSuccessConsumer implements io.reactivex.functions.Consumer<GroupSnapshot> {
    public final ValueCallback<GroupSnapshot> callback;

    public GroupSnapshotSuccessConsumer(ValueCallback<GroupSnapshot> callback) {
        this.callback = callback;
    }

    @Override
    public void accept(GroupSnapshot snapshot) {
        if (callback != null) {
            callback.onSuccess(snapshot);
        }
    }
}
