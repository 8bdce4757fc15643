/*
 * Singleton that hands a script to the ScriptEngine, recording compile start and end steps on the
 * optional profiler around loadScript.
 */
package app.nsr.view2;

import app.script.ScriptEngine;
import app.template.timing.ViewProfiler;

import com.kwai.nsr.view.NsrViewStep;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class ScriptCompiler {
    public static final ScriptCompiler instance = new ScriptCompiler();

    public final boolean compileScript(String scriptTemplateFilePath, ScriptEngine scriptEngine, ViewProfiler viewProfiler) {
        Object result = PatchProxy.applyThreeRefs(scriptTemplateFilePath, scriptEngine, viewProfiler, this, ScriptCompiler.class, "5");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        if (viewProfiler != null) {
            viewProfiler.record(NsrViewStep.SCRIPT_TEMPLATE_COMPILE_START);
        }
        scriptEngine.loadScript(scriptTemplateFilePath);
        if (viewProfiler != null) {
            viewProfiler.record(NsrViewStep.SCRIPT_TEMPLATE_COMPILE_END);
        }
        // Returns true whenever loadScript returns; no result from the engine is checked.
        return true;
    }
}
