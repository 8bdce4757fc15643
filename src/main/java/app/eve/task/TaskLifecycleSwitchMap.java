/*
 * Holds two lifecycle-ordinal lookup tables: the first sends OUTDATED→1, TERMINATING→2 and
 * RUNNING→3, and the second sends only ACTIVATED→1. Every other state reads 0 in both, and the
 * arrays are sized to the full enum.
 */
package app.eve.task;

import com.kwai.sdk.eve.internal.task.EveTaskLifecycle;

public final class TaskLifecycleSwitchMap {
    public static final int[] $SwitchMap$com$kwai$sdk$eve$internal$task$EveTaskLifecycle = new int[EveTaskLifecycle.values().length];
    public static final int[] $SwitchMap$com$kwai$sdk$eve$internal$task$EveTaskLifecycle$;

    static {
        $SwitchMap$com$kwai$sdk$eve$internal$task$EveTaskLifecycle[EveTaskLifecycle.OUTDATED.ordinal()] = 1;
        $SwitchMap$com$kwai$sdk$eve$internal$task$EveTaskLifecycle[EveTaskLifecycle.TERMINATING.ordinal()] = 2;
        $SwitchMap$com$kwai$sdk$eve$internal$task$EveTaskLifecycle[EveTaskLifecycle.RUNNING.ordinal()] = 3;
        $SwitchMap$com$kwai$sdk$eve$internal$task$EveTaskLifecycle$ = new int[EveTaskLifecycle.values().length];
        $SwitchMap$com$kwai$sdk$eve$internal$task$EveTaskLifecycle$[EveTaskLifecycle.ACTIVATED.ordinal()] = 1;
    }
}
