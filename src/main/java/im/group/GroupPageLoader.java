/*
 * Ignores its input and returns GroupRepository.partition applied to the captured group ids with
 * 20 as the second argument.
 */
package im.group;

import java.util.List;

public final class GroupPageLoader implements io.reactivex.functions.Function {
  public final List groupIds;

  public GroupPageLoader(List groupIds) {
    this.groupIds = groupIds;
  }

  @Override
  public Object apply(Object o) {
    return GroupRepository.partition(groupIds, 20);
  }
}
