/*
 * Tests three web helpers. The first chooses a container activity class from a URL's bizContainer
 * parameter and a JSON config. The second routes system-service lookups in a context wrapper by a
 * blacklist. The third decides from a query parameter whether container info is injected. setUp
 * resets the static TrickyContextManager.config, so a config set in one test does not carry into
 * another.
 */
package app.webview.helper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;

import azeroth.Azeroth;
import com.kwai.yoda.Yoda;
import com.kwai.yoda.YodaInitConfig;
import config.JsonConfigReader;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewHelperTest {
    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        env.AppEnvironment.init(app);
        // Without a config, the wrapper treats no service name as blacklisted.
        TrickyContextManager.config = null;
    }

    @Test
    public void subBizUrlPicksTheConfiguredContainer() {
        YodaInitConfig config = new YodaInitConfig();
        config.mNewClassMethodProvider = new ClassProvider();
        // The config with a class provider is installed on the Yoda singleton before the hooker
        // reads it.
        Yoda.get().config = config;
        ((JsonConfigReader) Azeroth.INSTANCE.getConfigReader()).update(null, "yoda_biz_container_config",
                "{\"foo\":\"" + FragmentActivity.class.getName() + "\"}");
        SubBizActivityJumpHooker hooker = new SubBizActivityJumpHooker();
        String url = "https://m.example.com/page?bizContainer=foo";

        // "foo" maps to FragmentActivity, so a jump from a plain Activity gets that class. A jump
        // from FragmentActivity itself gets null, as does the unknown key "bar" and an empty URL
        // with a null current class.
        assertSame(FragmentActivity.class, hooker.getSubBizActivityClass(url, Activity.class.getName()));
        assertNull(hooker.getSubBizActivityClass(url, FragmentActivity.class.getName()));
        assertNull(hooker.getSubBizActivityClass("https://m.example.com/page?bizContainer=bar", Activity.class.getName()));
        assertNull(hooker.getSubBizActivityClass("", null));
    }

    @Test
    public void blackListedServicesComeFromTheWrappedContext() {
        Object own = new Object();
        // This page context answers every service name with its own object, so each assertion can
        // tell which context served the lookup.
        Context page = new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                return own;
            }
        };
        TrickyContextWrapper wrapper = new TrickyContextWrapper(page);
        // With no config, every lookup falls through to the wrapped page context.
        assertSame(own, wrapper.getSystemService(Context.AUDIO_SERVICE));

        // Once an enabled config blacklists WINDOW_SERVICE, only that name is still taken from the
        // page context. Other names, such as AUDIO_SERVICE, now come from the application context.
        TrickyContextConfig config = new TrickyContextConfig();
        config.enable = true;
        config.blackList = Collections.singletonList(Context.WINDOW_SERVICE);
        TrickyContextManager.config = config;
        assertSame(own, wrapper.getSystemService(Context.WINDOW_SERVICE));
        assertSame(app.getSystemService(Context.AUDIO_SERVICE), wrapper.getSystemService(Context.AUDIO_SERVICE));
        assertNotSame(own, wrapper.getSystemService(Context.AUDIO_SERVICE));
    }

    @Test
    public void containerInfoOnlyForTheValueOne() {
        ContainerInfoUtilHolder.ContainerInfoUtil util = ContainerInfoUtilHolder.util;
        // The parameter must be exactly "1": "true" gives false, and so does a null URL.
        assertTrue(util.needInjectContainerInfo("https://a.com/?needWebContainerInfo=1"));
        assertFalse(util.needInjectContainerInfo("https://a.com/?needWebContainerInfo=true"));
        assertFalse(util.needInjectContainerInfo(null));
    }
}
