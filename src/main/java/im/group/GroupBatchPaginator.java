/*
 * Ignores the value it receives and returns the result of GroupRepository.partition, called with
 * the group ids captured at construction and 20.
 */
package im.group;

import java.util.List;

public final class GroupBatchPaginator implements io.reactivex.functions.Function {
  public final List groupIds;

  public GroupBatchPaginator(List groupIds) {
    this.groupIds = groupIds;
  }

  @Override
  public Object apply(Object o) {
    // The list is read only when apply runs, so any change the caller makes to it before then
    // shows up in the result.
    return GroupRepository.partition(groupIds, 20);
  }
}
