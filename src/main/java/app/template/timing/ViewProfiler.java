package app.template.timing;

import android.os.SystemClock;

import com.kwai.nsr.view.NsrViewStep;

import org.jetbrains.annotations.NotNull;

import java.util.EnumMap;
import java.util.Map;

import app.nsr.engine.NsrBundle;
import app.script.ScriptProfile;

/**
 * Profiler of one NSR view render: holds the script timings that ProfiledScriptEngine records
 * for the bundle being rendered.
 */
public final class ViewProfiler {
    @NotNull
    public final NsrBundle bundle;
    @NotNull
    public final ScriptProfile scriptProfile = new ScriptProfile();
    /** When each marked step happened, in elapsed-realtime milliseconds. */
    @NotNull
    public final Map<NsrViewStep, Long> stepTimes = new EnumMap<>(NsrViewStep.class);

    public ViewProfiler(@NotNull NsrBundle bundle) {
        this.bundle = bundle;
    }

    /** Marks that step happens now. */
    public final void record(@NotNull NsrViewStep step) {
        stepTimes.put(step, SystemClock.elapsedRealtime());
    }

    @NotNull
    public final ScriptProfile getScriptProfile() {
        return this.scriptProfile;
    }
}
