/*
 * Function0 that closes the page tagged emitData.mViewTag through PageHost and returns Unit. A
 * PatchProxy result under WelviLioTaskHandler key "12" that is not the PatchProxyResult sentinel
 * is cast to Unit and returned instead.
 */
package app.welvilio.emit;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import model.EmitData;
import page.PageHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GroupStatusTask implements Function0 {
  public final EmitData emitData;

  @Override
  public final Object invoke() {
    EmitData emitData = this.emitData;
    Object result = PatchProxy.applyOneRefsWithListener(emitData, null, WelviLioTaskHandler.class, "12");
    Unit unit;
    if (result != PatchProxyResult.class) {
      unit = (Unit) result;
    } else {
      PageHost.INSTANCE.closePage(emitData.mViewTag, true);
      unit = Unit.INSTANCE;
      // The exit is reported only on the default path, after the page has been closed.
      PatchProxy.onMethodExit(WelviLioTaskHandler.class, "12");
    }
    return unit;
  }

  public GroupStatusTask(EmitData emitData) {
    this.emitData = emitData;
  }
}
