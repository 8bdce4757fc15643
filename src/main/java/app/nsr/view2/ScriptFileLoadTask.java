/*
 * Callable that TemplateLoader wraps in Single.fromCallable: it reads a script file as UTF-8 text
 * and passes that text to ScriptCompiler.compileScript. It records read start and end steps when a
 * profiler is given. The Boolean it returns is compileScript's result or a value intercepted by
 * PatchProxy.
 */
package app.nsr.view2;

import app.script.ScriptEngine;
import app.template.timing.ViewProfiler;

import com.kwai.nsr.view.NsrViewStep;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.io.FilesKt;

import java.io.File;
import java.util.concurrent.Callable;

public final class ScriptFileLoadTask<V> implements Callable {
    public final String filePath;
    public final ScriptEngine scriptEngine;
    public final ViewProfiler viewProfiler;

    public ScriptFileLoadTask(String filePath, ScriptEngine scriptLoader, ViewProfiler viewProfiler) {
        this.filePath = filePath;
        this.scriptEngine = scriptLoader;
        this.viewProfiler = viewProfiler;
    }

    @Override
    public Object call() {
        Object result = PatchProxy.apply(this, ScriptFileLoadTask.class, "1");
        Boolean loaded;
        if (result != PatchProxyResult.class) {
            loaded = (Boolean) result;
        } else {
            ScriptCompiler compiler = ScriptCompiler.instance;
            Object loadResult = PatchProxy.applyThreeRefs(filePath, scriptEngine, viewProfiler, compiler, ScriptCompiler.class, "2");
            boolean compiled;
            if (loadResult != PatchProxyResult.class) {
                compiled = (Boolean) loadResult;
            } else {
                File file = new File(filePath);
                // A missing path or a directory throws IllegalStateException, which reaches
                // subscribers of the Single.fromCallable as an error, not as false.
                if (!file.isFile()) {
                    throw new IllegalStateException(file.getName() + " is not file");
                }
                Object readResult = PatchProxy.applyTwoRefs(file, viewProfiler, compiler, ScriptCompiler.class, "4");
                String script;
                if (readResult != PatchProxyResult.class) {
                    script = (String) readResult;
                } else {
                    if (viewProfiler != null) {
                        viewProfiler.record(NsrViewStep.SCRIPT_TEMPLATE_READ_START);
                    }
                    // Reads the whole file into memory in one call.
                    script = FilesKt.readText(file, kotlin.text.Charsets.UTF_8);
                    if (viewProfiler != null) {
                        viewProfiler.record(NsrViewStep.SCRIPT_TEMPLATE_READ_END);
                    }
                }
                // compileScript receives the script's text, not its path, as its first argument.
                compiled = compiler.compileScript(script, scriptEngine, viewProfiler);
            }
            loaded = compiled;
        }
        return loaded;
    }
}
