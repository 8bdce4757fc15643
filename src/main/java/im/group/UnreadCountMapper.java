/*
 * Stateless shared mapper that turns an ImResult holding a CountResponse into an Observable of its
 * count. A null payload yields 0.
 */
package im.group;

import com.kwai.chat.sdk.signal.BizDispatcher;

import proto.ImGroup;
import result.ImResult;

public final class UnreadCountMapper implements io.reactivex.functions.Function {
  public static final UnreadCountMapper INSTANCE = new UnreadCountMapper();

  @Override
  public Object apply(Object o) {
    ImResult result = (ImResult) o;
    BizDispatcher<GroupRepository> dispatcher = GroupRepository.sDispatcher;
    // The mapped value is wrapped in Observable.just, so this mapper fits a flatMap step.
    return io.reactivex.Observable.just(result.getData() != null ? ((ImGroup.CountResponse) result.getData()).count : 0);
  }
}
