package im.group;

import listcallbacks.ListCallback;

import java.util.List;

/**
 * Hands the groups found to the callback. A null callback drops them.
 */
public final class SearchGroupsSuccessConsumer implements io.reactivex.functions.Consumer<List<GroupJoinResult>> {
    public final ListCallback<List<GroupJoinResult>> callback;

    public SearchGroupsSuccessConsumer(ListCallback<List<GroupJoinResult>> callback) {
        this.callback = callback;
    }

    @Override
    public void accept(List<GroupJoinResult> groups) {
        if (callback != null) {
            callback.onSuccess(groups);
        }
    }
}
