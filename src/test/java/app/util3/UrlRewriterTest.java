package app.util3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlRewriterTest {

    /**
     * The property is cleared after every test so a configured host cannot leak into the
     * unconfigured case.
     */
    @After
    public void clearHost() {
        System.clearProperty("key_merchant_host");
    }

    @Test
    public void nullStaysNullAndUnconfiguredUrlIsKept() {
        assertNull(UrlRewriter.rewriteUrl(null));
        assertEquals("http://www.shop.example/a?x=1", UrlRewriter.rewriteUrl("http://www.shop.example/a?x=1"));
    }

    @Test
    public void merchantPageGoesToConfiguredHostOverHttps() {
        System.setProperty("key_merchant_host", "merchant.test.local");
        assertEquals("https://merchant.test.local/a?x=1", UrlRewriter.rewriteUrl("http://www.shop.example/a?x=1"));
        // The live host is only used on a test channel in debug mode.
        assertEquals("http://live.video.example/p", UrlRewriter.rewriteUrl("http://live.video.example/p"));
    }

    @Test
    public void onlyTheHostIsReplacedNotTheSameTextInTheQuery() {
        System.setProperty("key_merchant_host", "merchant.test.local");
        assertEquals("https://merchant.test.local/a?from=www.shop.example",
                UrlRewriter.rewriteUrl("http://www.shop.example/a?from=www.shop.example"));
    }
}
