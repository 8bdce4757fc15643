package stagetrace;

import android.os.SystemClock;

/**
 * Stand-in for the stage-trace library: the default bodies of StageTrace's members. A stage with
 * no time is marked now; a timed mark records nothing unless the trace does.
 */
public final class StageTraceDefaults {
    private StageTraceDefaults() {
    }

    public static void begin(StageTrace trace, Stage stage) {
        trace.begin(stage, SystemClock.elapsedRealtime());
    }

    public static void end(StageTrace trace, Stage stage) {
        trace.end(stage, SystemClock.elapsedRealtime());
    }

    public static void begin(StageTrace trace, Stage stage, long time) {
    }

    public static void end(StageTrace trace, Stage stage, long time) {
    }
}
