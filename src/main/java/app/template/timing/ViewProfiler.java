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

    /** The figures of the render so far: the bundle and the time of each marked step. */
    @NotNull
    public final TemplateRenderStats getPerfData() {
        TemplateRenderStats stats = new TemplateRenderStats();
        stats.bundleId = bundle.bundleId;
        stats.bundleVersionCode = bundle.bundleVersionCode;
        stats.nsrStart = stepTimes.get(NsrViewStep.NSR_START);
        stats.nsrEnd = stepTimes.get(NsrViewStep.NSR_END);
        stats.scriptTemplateReadStart = stepTimes.get(NsrViewStep.SCRIPT_TEMPLATE_READ_START);
        stats.scriptTemplateReadEnd = stepTimes.get(NsrViewStep.SCRIPT_TEMPLATE_READ_END);
        stats.scriptTemplateCompileStart = stepTimes.get(NsrViewStep.SCRIPT_TEMPLATE_COMPILE_START);
        stats.scriptTemplateCompileEnd = stepTimes.get(NsrViewStep.SCRIPT_TEMPLATE_COMPILE_END);
        stats.scriptTemplateEngineCreateStart = stepTimes.get(NsrViewStep.SCRIPT_TEMPLATE_ENGINE_CREATE_START);
        stats.scriptTemplateEngineCreateEnd = stepTimes.get(NsrViewStep.SCRIPT_TEMPLATE_ENGINE_CREATE_END);
        stats.scriptTemplateRunStart = stepTimes.get(NsrViewStep.SCRIPT_TEMPLATE_RUN_START);
        stats.scriptTemplateRunEnd = stepTimes.get(NsrViewStep.SCRIPT_TEMPLATE_RUN_END);
        stats.uiTemplateDataDeserializeStart = stepTimes.get(NsrViewStep.UI_TEMPLATE_DATA_DESERIALIZE_START);
        stats.uiTemplateDataDeserializeEnd = stepTimes.get(NsrViewStep.UI_TEMPLATE_DATA_DESERIALIZE_END);
        stats.viewCreateStart = stepTimes.get(NsrViewStep.VIEW_CREATE_START);
        stats.viewCreateEnd = stepTimes.get(NsrViewStep.VIEW_CREATE_END);
        stats.viewSetDataStart = stepTimes.get(NsrViewStep.VIEW_SET_DATA_START);
        stats.viewSetDataEnd = stepTimes.get(NsrViewStep.VIEW_SET_DATA_END);
        return stats;
    }

    @NotNull
    public final ScriptProfile getScriptProfile() {
        return this.scriptProfile;
    }
}
