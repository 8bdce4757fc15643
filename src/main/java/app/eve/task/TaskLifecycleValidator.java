/*
 * Checks whether a task may move between two lifecycle states, using a fixed table keyed by target
 * state that lists the allowed source states. validateTransition returns normally for an allowed
 * move and throws TaskLifecycleException otherwise. A null source is accepted only when the target
 * is NONE. INSTANCE and the table are built once in the static block.
 */
package app.eve.task;

import static com.kwai.sdk.eve.internal.task.EveTaskLifecycle.ACTIVATED;
import static com.kwai.sdk.eve.internal.task.EveTaskLifecycle.INSTALLED;
import static com.kwai.sdk.eve.internal.task.EveTaskLifecycle.NONE;
import static com.kwai.sdk.eve.internal.task.EveTaskLifecycle.OUTDATED;
import static com.kwai.sdk.eve.internal.task.EveTaskLifecycle.PREWARMING;
import static com.kwai.sdk.eve.internal.task.EveTaskLifecycle.RUNNING;
import static com.kwai.sdk.eve.internal.task.EveTaskLifecycle.TERMINATED;
import static com.kwai.sdk.eve.internal.task.EveTaskLifecycle.TERMINATING;
import static com.kwai.sdk.eve.internal.task.EveTaskLifecycle.UPDATING;

import com.kwai.robust.PatchProxy;
import com.kwai.sdk.eve.internal.task.EveTaskLifecycle;
import com.kwai.sdk.eve.internal.task.TaskLifecycleException;

import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.TuplesKt;
import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

public final class TaskLifecycleValidator {
    public static final TaskLifecycleValidator INSTANCE;
    /**
     * Keyed by the target state. For example, RUNNING may be entered only from ACTIVATED, so
     * ACTIVATED→RUNNING passes and INSTALLED→RUNNING throws.
     */
    public static final Map<EveTaskLifecycle, Set<EveTaskLifecycle>> allowedTransitions;

    public final void validateTransition(@Nullable EveTaskLifecycle from, @NotNull EveTaskLifecycle to) {
        try {
            if (PatchProxy.applyVoidTwoRefs(from, to, this, TaskLifecycleValidator.class, "1")) {
                return;
            }
            Intrinsics.checkNotNullParameter(to, "to");
            // With no current state, a task may only enter NONE; null→anything else throws below.
            if (from == null && to == NONE) {
                return;
            } else if (from == null) {
                throw new TaskLifecycleException(from, to);
            }
            // A target with no entry, or a source outside its set, falls through to the throw. No
            // target lists itself, so staying in the same state also throws; for example,
            // RUNNING→RUNNING fails.
            Set<EveTaskLifecycle> set = allowedTransitions.get(to);
            if (set != null && set.contains(from)) {
                return;
            }
            throw new TaskLifecycleException(from, to);
        } catch (Throwable thrown) {
            // rethrow never returns normally. It throws the original throwable, so callers get
            // TaskLifecycleException itself rather than a wrapper.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it, as Kotlin code does.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of type erasure this cast is not checked at run time, so a throwable of any type
        // passes through unchanged.
        throw (T) thrown;
    }

    static {

        Map<EveTaskLifecycle, Set<EveTaskLifecycle>> map;
        EveTaskLifecycle eveTaskLifecycle;

        TaskLifecycleValidator taskLifecycleValidator = new TaskLifecycleValidator();
        INSTANCE = taskLifecycleValidator;
        // NONE is used both as a key and inside UPDATING's source set.
        eveTaskLifecycle = NONE;

        // Maps each target state to the states it may be entered from.
        map = MapsKt.mapOf(new Pair[]{TuplesKt.to(eveTaskLifecycle, SetsKt.setOf(new EveTaskLifecycle[]{TERMINATED, INSTALLED, ACTIVATED, UPDATING})), TuplesKt.to(INSTALLED, SetsKt.setOf(UPDATING)), TuplesKt.to(OUTDATED, SetsKt.setOf(new EveTaskLifecycle[]{PREWARMING, RUNNING, UPDATING})), TuplesKt.to(UPDATING, SetsKt.setOf(new EveTaskLifecycle[]{eveTaskLifecycle, OUTDATED, ACTIVATED})), TuplesKt.to(PREWARMING, SetsKt.setOf(INSTALLED)), TuplesKt.to(ACTIVATED, SetsKt.setOf(new EveTaskLifecycle[]{PREWARMING, RUNNING})), TuplesKt.to(RUNNING, SetsKt.setOf(ACTIVATED)), TuplesKt.to(TERMINATING, SetsKt.setOf(new EveTaskLifecycle[]{PREWARMING, RUNNING, UPDATING, OUTDATED})), TuplesKt.to(TERMINATED, SetsKt.setOf(TERMINATING))});
        // mapOf gives a read-only map. For example, UPDATING is reachable from NONE, OUTDATED or
        // ACTIVATED, and NONE from TERMINATED, INSTALLED, ACTIVATED or UPDATING.
        allowedTransitions = map;
    }
}
