package app.template.timing;

import org.jetbrains.annotations.NotNull;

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

    public ViewProfiler(@NotNull NsrBundle bundle) {
        this.bundle = bundle;
    }

    @NotNull
    public final ScriptProfile getScriptProfile() {
        return this.scriptProfile;
    }
}
