/*
 * Exercises XssManager's keyword search in URLs. checkUrl reports no hit until the config key
 * yoda_url_xss_logger_feature_list lists a keyword, and then reports the keyword and the decoding
 * stage where it matched. isXssUrl takes the keyword list and a flag: with true it reaches the
 * html_encode and hex stages, and with false an input that only matches after HTML decoding is not
 * reported.
 */
package app.xss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import azeroth.Azeroth;
import config.JsonConfigReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XssManagerTest {

    @Test
    public void configuredKeywordIsFoundAfterUrlDecoding() {
        env.AppEnvironment.init(RuntimeEnvironment.getApplication());
        XssManager manager = XssManager.INSTANCE;
        String url = "https://a.com/?q=%3Cscript%3E";
        // With only the default keywords, this percent-encoded query is not a hit.
        assertFalse(manager.checkUrl(url).getHit());

        ((JsonConfigReader) Azeroth.INSTANCE.getConfigReader())
                .update(null, "yoda_url_xss_logger_feature_list", "[\"<script\"]");
        CheckResult result = manager.checkUrl(url);
        assertTrue(result.getHit());
        assertEquals("<script", result.getKeyword());
        // The keyword is reported as configured, and the stage shows it matched only after URL
        // decoding.
        assertEquals("url_encode", result.getStage());
    }

    @Test
    public void laterStagesRunOnlyFromTheStart() {
        XssManager manager = XssManager.INSTANCE;
        String html = "https://a.com/?q=&lt;script&gt;";
        assertEquals("html_encode", manager.isXssUrl(html, manager.getXssKeywords(), true).getStage());
        assertFalse(manager.isXssUrl(html, manager.getXssKeywords(), false).getHit());
        // Even with the flag false, the upper-case input still hits at the plain url stage.
        assertEquals("url", manager.isXssUrl("JAVASCRIPT:alert(1)", manager.getXssKeywords(), false).getStage());
        assertEquals("hex", manager.isXssUrl("\\x3cscript", manager.getXssKeywords(), true).getStage());
    }
}
