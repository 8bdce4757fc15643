/*
 * Runs a wrapped Function0 task and returns Unit; PlayerStatReporter.report hands it to
 * FmpTracker.submit. Its hook is keyed to PlayerStatReporter id "12". If the task throws, the
 * exception propagates and onMethodExit is not reached.
 */
package player.qos.report;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CatchingTask implements Function0<Unit> {
    public final Function0<Unit> task;

    public CatchingTask(Function0<Unit> task) {
        this.task = task;
    }

    @Override
    public Unit invoke() {
        Unit unit;
        Object patchedResult = PatchProxy.applyOneRefsWithListener(this.task, null, PlayerStatReporter.class, "12");
        if (patchedResult != PatchProxyResult.class) {
            return (Unit) patchedResult;
        }
        this.task.invoke();
        unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(PlayerStatReporter.class, "12");
        return unit;
    }
}
