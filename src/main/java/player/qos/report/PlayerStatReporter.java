/*
 * Keeps the settings a reporter reuses across video stat reports. extraParams, filled by
 * SetExtraParamsTask, feeds the params string and service name, and urlPackage, when set, is the
 * base page package. report wraps any task in CatchingTask and passes it to FmpTracker.submit
 * together with errorCatcher. Extras appear in a report only if they were set before the report
 * task builds its event.
 */
package player.qos.report;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.robust.PatchProxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import tracker.FmpTracker;

public final class PlayerStatReporter {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @Nullable
    public JSONObject extraParams;
    @NotNull
    public final Function1<Exception, Unit> errorCatcher;
    @Nullable
    public ClientEvent.UrlPackage urlPackage;

    public PlayerStatReporter(@NotNull Function1<? super Exception, Unit> logCatcher) {
        Intrinsics.checkNotNullParameter(logCatcher, "logCatcher");
        // A catcher typed for any supertype of Exception accepts every Exception, so narrowing it
        // to Function1<Exception, Unit> holds for every call made with an Exception.
        this.errorCatcher = (Function1<Exception, Unit>) logCatcher;
    }

    public final void report(Function0<Unit> task) {
        if (PatchProxy.applyVoidOneRefs(task, this, PlayerStatReporter.class, "9")) {
            return;
        }
        // With hook "9" unpatched, every task goes through this one path with the same
        // errorCatcher.
        FmpTracker.submit(new CatchingTask(task), this.errorCatcher);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
