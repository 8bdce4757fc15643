/*
 * Holds three lookup tables indexed by EveTaskLifecycle ordinal. Each table gives a small case
 * number to some of the lifecycle states, so a switch can branch on an int. Each array has one
 * slot per enum constant, and any constant that is not assigned stays 0. For example, TERMINATED
 * is in none of the tables and reads 0 in all three. All entries are filled once in the static
 * block.
 */
package app.eve.task;

import com.kwai.sdk.eve.internal.task.EveTaskLifecycle;

public final class TaskLifecycleOrdinalMap {
    /**
     * Table for NONE→1, UPDATING→2 and INSTALLED→3; every other state is 0.
     */
    public static final int[] $SwitchMap$com$kwai$sdk$eve$internal$task$EveTaskLifecycle = new int[EveTaskLifecycle.values().length];
    /**
     * Table for INSTALLED→1, ACTIVATED→2, OUTDATED→3, PREWARMING→4, RUNNING→5 and UPDATING→6.
     */
    public static final int[] $SwitchMap$com$kwai$sdk$eve$internal$task$EveTaskLifecycle$;
    /**
     * Table for NONE→1, INSTALLED→2, ACTIVATED→3, PREWARMING→4, RUNNING→5 and UPDATING→6; OUTDATED
     * is absent, so it reads 0.
     */
    public static final int[] $SwitchMap$com$kwai$sdk$eve$internal$task$EveTaskLifecycle$$;

    static {
        // Constants read here are reused in the later tables.
        EveTaskLifecycle none = EveTaskLifecycle.NONE;
        $SwitchMap$com$kwai$sdk$eve$internal$task$EveTaskLifecycle[none.ordinal()] = 1;
        EveTaskLifecycle updating = EveTaskLifecycle.UPDATING;
        $SwitchMap$com$kwai$sdk$eve$internal$task$EveTaskLifecycle[updating.ordinal()] = 2;
        EveTaskLifecycle installed = EveTaskLifecycle.INSTALLED;
        $SwitchMap$com$kwai$sdk$eve$internal$task$EveTaskLifecycle[installed.ordinal()] = 3;
        $SwitchMap$com$kwai$sdk$eve$internal$task$EveTaskLifecycle$ = new int[EveTaskLifecycle.values().length];
        $SwitchMap$com$kwai$sdk$eve$internal$task$EveTaskLifecycle$[installed.ordinal()] = 1;
        EveTaskLifecycle activated = EveTaskLifecycle.ACTIVATED;
        $SwitchMap$com$kwai$sdk$eve$internal$task$EveTaskLifecycle$[activated.ordinal()] = 2;
        $SwitchMap$com$kwai$sdk$eve$internal$task$EveTaskLifecycle$[EveTaskLifecycle.OUTDATED.ordinal()] = 3;
        EveTaskLifecycle prewarming = EveTaskLifecycle.PREWARMING;
        $SwitchMap$com$kwai$sdk$eve$internal$task$EveTaskLifecycle$[prewarming.ordinal()] = 4;
        EveTaskLifecycle running = EveTaskLifecycle.RUNNING;
        $SwitchMap$com$kwai$sdk$eve$internal$task$EveTaskLifecycle$[running.ordinal()] = 5;
        $SwitchMap$com$kwai$sdk$eve$internal$task$EveTaskLifecycle$[updating.ordinal()] = 6;
        $SwitchMap$com$kwai$sdk$eve$internal$task$EveTaskLifecycle$$ = new int[EveTaskLifecycle.values().length];
        $SwitchMap$com$kwai$sdk$eve$internal$task$EveTaskLifecycle$$[none.ordinal()] = 1;
        $SwitchMap$com$kwai$sdk$eve$internal$task$EveTaskLifecycle$$[installed.ordinal()] = 2;
        $SwitchMap$com$kwai$sdk$eve$internal$task$EveTaskLifecycle$$[activated.ordinal()] = 3;
        $SwitchMap$com$kwai$sdk$eve$internal$task$EveTaskLifecycle$$[prewarming.ordinal()] = 4;
        $SwitchMap$com$kwai$sdk$eve$internal$task$EveTaskLifecycle$$[running.ordinal()] = 5;
        $SwitchMap$com$kwai$sdk$eve$internal$task$EveTaskLifecycle$$[updating.ordinal()] = 6;
    }
}
