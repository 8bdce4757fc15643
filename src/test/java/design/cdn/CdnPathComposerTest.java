/*
 * Checks CdnPathComposer URL building under Robolectric. A hash-URL lookup for an unknown token
 * gives null and logs under the tag "design_cdn#ui". When the registered provider has no CDN info,
 * the plain URL is built from a folder named after the provider.
 */
package design.cdn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CdnPathComposerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void anUnknownTokenHasNoHashUrl() {
        assertNull(CdnPathComposer.composeHashUrl(context, "icon", "zz_unknown", 1));
        assertTrue(ShadowLog.getLogsForTag("design_cdn#ui").stream()
                .anyMatch(log -> log.msg.equals("hashcode cdn url not found")));
    }

    @Test
    public void withoutCdnInfoTheUrlFallsBackToTheProvidersFolder() {
        // Registering provider "ft" with an empty map means the composer has no CDN info for it.
        CdnProviders.register(new ServiceHolder("ft", Collections.emptyMap()));

        assertEquals("https://cdn.example/kos/nlav11289/kidcdn/ft/ft_like.webp",
                CdnPathComposer.composeCdnUrl(context, "icon", "ft_like", 1));
        // The motion URL gains a "motion" folder. With 2 as the last argument, the name gets a
        // "_dark" suffix and a .json extension.
        assertEquals("https://cdn.example/kos/nlav11289/kidcdn/motion/ft/ft_lottie_cheer_dark.json",
                CdnPathComposer.composeCdnUrl(context, "motion", "ft_lottie_cheer", 2));
        try {
            // A motion token such as "ft_cheer" is rejected with an IllegalArgumentException, and
            // the test checks the exact message.
            CdnPathComposer.composeCdnUrl(context, "motion", "ft_cheer", 1);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("不支持的动画类型：ft_cheer", e.getMessage());
        }
    }
}
