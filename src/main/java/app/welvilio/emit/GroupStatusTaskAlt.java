/*
 * Deferred close task. invoke calls PageHost.closePage with emitData.mViewTag and true, then
 * returns Unit.INSTANCE. When PatchProxy returns anything other than the PatchProxyResult
 * sentinel, that value is cast to Unit and returned, and the close is skipped.
 */
package app.welvilio.emit;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import model.EmitData;
import page.PageHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Same as GroupStatusTask, but under WelviLioTaskHandler key "13" instead of "12".
 */
public final class GroupStatusTaskAlt implements Function0 {
  public final EmitData emitData;

  @Override
  public final Object invoke() {
    EmitData emitData = this.emitData;
    Object result = PatchProxy.applyOneRefsWithListener(emitData, null, WelviLioTaskHandler.class, "13");
    Unit unit;
    if (result != PatchProxyResult.class) {
      unit = (Unit) result;
    } else {
      PageHost.INSTANCE.closePage(emitData.mViewTag, true);
      unit = Unit.INSTANCE;
      // The exit is reported only after the default-path close.
      PatchProxy.onMethodExit(WelviLioTaskHandler.class, "13");
    }
    return unit;
  }

  public GroupStatusTaskAlt(EmitData emitData) {
    this.emitData = emitData;
  }
}
