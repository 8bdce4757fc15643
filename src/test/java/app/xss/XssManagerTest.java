package app.xss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.switchconfig.AppContextHolder;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.util.Collections;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.junit.runners.MethodSorters;

@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class XssManagerTest {

    @After
    public void forgetContext() {
        AppContextHolder.appContext = null;
    }

    @Test
    public void a_configuredKeywordIsFoundAfterUrlDecoding() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        SwitchConfigManager.init(RuntimeEnvironment.getApplication());
        XssManager manager = XssManager.INSTANCE;
        String url = "https://a.com/?q=%3Cscript%3E";
        assertFalse(manager.checkUrl(url).getHit());

        SwitchConfigManager.getInstance().updateSwitches(
                Collections.singletonMap("yoda_url_xss_logger_feature_list", "[\"<script\"]"));
        ShadowLooper.idleMainLooper();
        CheckResult result = manager.checkUrl(url);
        assertTrue(result.getHit());
        assertEquals("<script", result.getKeyword());
        assertEquals("url_encode", result.getStage());
    }

    @Test
    public void b_laterStagesRunOnlyFromTheStart() {
        XssManager manager = XssManager.INSTANCE;
        String html = "https://a.com/?q=&lt;script&gt;";
        assertEquals("html_encode", manager.isXssUrl(html, manager.getXssKeywords(), true).getStage());
        assertFalse(manager.isXssUrl(html, manager.getXssKeywords(), false).getHit());
        assertEquals("url", manager.isXssUrl("JAVASCRIPT:alert(1)", manager.getXssKeywords(), false).getStage());
        assertEquals("hex", manager.isXssUrl("\\x3cscript", manager.getXssKeywords(), true).getStage());
    }
}
