/*
 * Registers a plain PluginFactory for WebViewHost through IocEntry, runs InitWebViewTask, and
 * checks that KsWebViewHelper's core provider reports not enabled. dropTable clears FactoryUtils'
 * provider after each test, so later tests start without one.
 */
package yoda;

import static org.junit.Assert.assertFalse;

import app.registry.FactoryUtils;
import app.webview.helper.KsWebViewHelper;
import org.robolectric.RuntimeEnvironment;
import com.kuaishou.gifshow.kswebview.WebViewHost;
import com.smile.gifshow.annotation.plugin.PluginFactory;
import com.velbeno.gifshow.webview.yoda.YodaInitModule;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.IocEntry;

/** The web view init hands the web core's state (plugin -1717725018) to the request interception. */
@RunWith(RobolectricTestRunner.class)
public class InitWebViewTaskTest {

    @After
    public void dropTable() {
        FactoryUtils.setProvider(null);
    }

    @Test
    public void withNoVendorCoreTheCoreReportsNotEnabled() {
        IocEntry.install(-1717725018, new PluginFactory<>(WebViewHost.class));

        // Run directly on the test thread, so the core provider is read only after the init has
        // returned.
        new InitWebViewTask(new YodaInitModule(), RuntimeEnvironment.getApplication()).run();

        assertFalse(KsWebViewHelper.coreProvider.isEnabled());
    }
}
