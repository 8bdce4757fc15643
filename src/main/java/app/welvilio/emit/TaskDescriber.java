/*
 * Function0 that builds a log line describing a task from its action type, scheme and button data.
 * A PatchProxy result under WelviLioTaskHandler key "11" that is not the PatchProxyResult sentinel
 * is returned as the string instead.
 */
package app.welvilio.emit;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import data.ButtonData;
import kotlin.jvm.functions.Function0;

public final class TaskDescriber implements Function0 {
  /**
   * Any of the three fields may be null. They are captured at construction and read only when
   * invoke runs.
   */
  public final Integer actionType;
  public final String scheme;
  public final ButtonData extra;

  @Override
  public final Object invoke() {
    Integer actionType = this.actionType;
    String scheme = this.scheme;
    ButtonData extra = this.extra;
    Object result = PatchProxy.applyThreeRefsWithListener(actionType, scheme, extra, null, WelviLioTaskHandler.class, "11");
    String description;
    if (result != PatchProxyResult.class) {
      description = (String) result;
    } else {
      // For example, actionType 2, scheme "s" and a null extra give "handleTask actionType: 2,
      // scheme: s, extra: null". A null actionType or scheme also prints as "null".
      description = new StringBuilder().append("handleTask actionType: ").append(actionType).append(", scheme: ").append(scheme)
          .append(", extra: ").append(extra != null ? extra.toString() : null).toString();
      PatchProxy.onMethodExit(WelviLioTaskHandler.class, "11");
    }
    return description;
  }

  public TaskDescriber(Integer actionType, String scheme, ButtonData extra) {
    this.actionType = actionType;
    this.scheme = scheme;
    this.extra = extra;
  }
}
