/*
 * Checks TemplateLoader's cache for one bundle. The first loadTemplate parses the UI JSON file and
 * loads the script into the engine, and a second call returns the same entry without loading
 * again. Once the engine reports DESTROY, the script is loaded again while the parsed UI template
 * is reused. The engine is a proxy whose getState answer comes from a one-element array that the
 * test changes between calls.
 */
package app.nsr.view2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.kwai.nsr.script.ScriptEngineState;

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
public class TemplateLoaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aBundlesTemplatesAreLoadedOnceAndServedFromTheCacheWhileItsEngineLives() throws Exception {
        List<String> loaded = new ArrayList<>();
        // A one-element array, so the proxy lambda can read a state that the test changes later.
        ScriptEngineState[] state = {ScriptEngineState.IN_USE};
        ScriptEngine engine = (ScriptEngine) Proxy.newProxyInstance(ScriptEngine.class.getClassLoader(),
                new Class[]{ScriptEngine.class}, (proxy, method, args) -> {
                    if (method.getName().equals("loadScript")) {
                        loaded.add((String) args[0]);
                    }
                    // getState returns the current state; every other method, loadScript included,
                    // returns null.
                    return method.getName().equals("getState") ? state[0] : null;
                });
        File ui = folder.newFile("templateUI.json");
        Files.write(ui.toPath(), "{\"templates\":{\"card\":{\"template\":\"{}\",\"config\":{\"w\":1}}},\"globalConfig\":{\"dark\":false}}"
                .getBytes(StandardCharsets.UTF_8));
        File script = folder.newFile("template.js");
        Files.write(script.toPath(), "render()".getBytes(StandardCharsets.UTF_8));
        // The bundle has both a UI path and a script path, under its own name and version 3.
        NsrBundle bundle = new NsrBundle("loaderTest", 3, ui.getPath(), script.getPath(), null);

        // blockingGet waits for the Single on the test thread.
        NsrCacheEntry entry = TemplateLoader.instance.loadTemplate(bundle, engine, new ViewProfiler(bundle)).blockingGet();
        // The config number 1 comes back as the double 1.0.
        assertEquals(1.0, entry.getUiTemplate().mTemplates.get("card").mConfig.get("w"));
        assertEquals(1, loaded.size());
        // While the engine is IN_USE the same entry instance is returned, and the next line shows
        // no second loadScript.
        assertSame(entry, TemplateLoader.instance.loadTemplate(bundle, engine, null).blockingGet());
        assertEquals(1, loaded.size());

        // Once the engine is destroyed, the cached UI template is kept and only the script is loaded again.
        state[0] = ScriptEngineState.DESTROY;
        NsrCacheEntry reloaded = TemplateLoader.instance.loadTemplate(bundle, engine, null).blockingGet();
        assertSame(entry.getUiTemplate(), reloaded.getUiTemplate());
        assertEquals(2, loaded.size());
    }
}
