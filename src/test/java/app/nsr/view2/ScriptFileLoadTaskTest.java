/*
 * Checks ScriptFileLoadTask. Its call reads a script file as UTF-8, passes the text to
 * ScriptEngine.loadScript, returns TRUE, and marks the read and compile start and end steps on the
 * ViewProfiler. The engine is a dynamic proxy that only records loadScript arguments, so no real
 * script runtime is needed. A path naming a directory must fail with IllegalStateException before
 * anything is loaded.
 */
package app.nsr.view2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.kwai.nsr.view.NsrViewStep;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nsr.engine.NsrBundle;
import app.script.ScriptEngine;
import app.template.timing.ViewProfiler;

@RunWith(RobolectricTestRunner.class)
public class ScriptFileLoadTaskTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theScriptFileIsReadAndLoadedIntoTheEngineWithItsStepsMarked() throws Exception {
        List<String> loaded = new ArrayList<>();
        ScriptEngine engine = (ScriptEngine) Proxy.newProxyInstance(ScriptEngine.class.getClassLoader(),
                new Class[]{ScriptEngine.class}, (proxy, method, args) -> {
                    if (method.getName().equals("loadScript")) {
                        loaded.add((String) args[0]);
                    }
                    return null;
                });
        File script = folder.newFile("template.js");
        // Non-ASCII text checks that the bytes are decoded as UTF-8 before loading.
        Files.write(script.toPath(), "render('中文')".getBytes(StandardCharsets.UTF_8));
        ViewProfiler profiler = new ViewProfiler(new NsrBundle("home", 1, "ui.json", script.getPath(), null));

        assertEquals(Boolean.TRUE, new ScriptFileLoadTask<>(script.getPath(), engine, profiler).call());
        assertEquals(1, loaded.size());
        assertEquals("render('中文')", loaded.get(0));
        // After one call, all four steps are keys of stepTimes.
        assertTrue(profiler.stepTimes.keySet().containsAll(java.util.Arrays.asList(
                NsrViewStep.SCRIPT_TEMPLATE_READ_START, NsrViewStep.SCRIPT_TEMPLATE_READ_END,
                NsrViewStep.SCRIPT_TEMPLATE_COMPILE_START, NsrViewStep.SCRIPT_TEMPLATE_COMPILE_END)));

        try {
            // The folder root is a directory, and a null profiler does not change the expected
            // IllegalStateException.
            new ScriptFileLoadTask<>(folder.getRoot().getPath(), engine, null).call();
            fail();
        } catch (IllegalStateException e) {
            // The message uses the file's name, not its full path.
            assertEquals(folder.getRoot().getName() + " is not file", e.getMessage());
        }
        // Still one load, because the directory was rejected before loadScript.
        assertEquals(1, loaded.size());
    }
}
