/*
 * Drives the UIManager functions from script through a ProfiledScriptEngine and checks that the
 * views land in the TemplateViewManager registered for the given root tag. createView returns a
 * new view tag, addView puts the child into the parent's childDispatchers at the given index, and
 * onBatchComplete tells the host once. A root tag with no registered manager gives -1.
 */
package nsrmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.nsr.TemplateViewManager;
import app.nsr.config.EngineConfig;
import app.nsr.engine.NsrBundle;
import app.nsr.view2.ViewNode;
import app.script.ProfiledScriptEngine;
import app.template.timing.ViewProfiler;
import testing.NsrTestHost;

@RunWith(RobolectricTestRunner.class)
public class UiManagerModuleTest {

    /** A script builds views under a rendered template's rootTag; an unknown rootTag makes nothing. */
    @Test
    public void scriptBuildsViewsUnderItsRootTag() {
        NsrTestHost host = new NsrTestHost(RuntimeEnvironment.getApplication());
        EngineConfig config = new EngineConfig(host);
        ProfiledScriptEngine engine = config.getEngineFactory().createContext(null, config,
                new ViewProfiler(new NsrBundle("card", 1, "ui.json", null, null)));
        TemplateViewManager manager = new TemplateViewManager(host, config, engine, "card", null);
        // Registering the manager under 5 is what lets the root tag 5.0 in the calls below find
        // it. Numbers are passed as doubles, the way script values arrive.
        config.viewManagers.put(5, manager);
        // the template node being built, whose events the made views take (none here)
        manager.context = new ViewNode();

        int parent = (Integer) engine.callFunction("UIManager.createView", new Object[]{5.0, "View", new HashMap<>()});
        int child = (Integer) engine.callFunction("UIManager.createView", new Object[]{5.0, "Text", new HashMap<>()});
        // The arguments are the root tag, the parent tag, the child tag and the insert index 0.
        engine.callFunction("UIManager.addView", new Object[]{5.0, (double) parent, (double) child, 0.0});
        assertSame(manager.findNode(child), manager.findNode(parent).childDispatchers.get(0));
        engine.callFunction("UIManager.onBatchComplete", new Object[0]);
        // NsrTestHost counts finished batches, so one onBatchComplete gives 1.
        assertEquals(1, host.batches);

        // No manager is registered under 6, so createView returns -1 and makes no view.
        assertEquals(-1, engine.callFunction("UIManager.createView", new Object[]{6.0, "View", new HashMap<>()}));
    }
}
