/*
 * Exercises the scheme router under Robolectric. One test routes a krn URI with the degrade
 * intercept switched off and inspects the intent it starts. The other feeds it URIs it must
 * refuse. The after hook clears the shared switch cache so no test inherits another's value.
 */
package krn.router.degrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.kuaishou.krn.model.LaunchModel;
import com.kwai.kds.krn.api.page.KwaiRnActivity;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.util.Collections;

import kds.degrade.DegradeRuleManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A krn URI opens its KRN page; other hosts and URIs without a component are not routed. */
@RunWith(RobolectricTestRunner.class)
public class KrnSchemeRouterTest {
    @After
    public void resetSwitch() {
        // Clearing the cached switch makes the next degrade check read the switch config again
        // instead of a value left by an earlier test.
        DegradeRuleManager.getInstance().cachedSwitch = null;
    }

    @Test
    public void krnUriOpensThePage() {
        // With the degrade intercept off, no bundle config is read and the page opens as asked.
        SwitchConfigManager.getInstance().updateSwitches(
                Collections.singletonMap("enableKrnDegradeRouterIntercept", "false"));
        // The cache is cleared after the switch update, so the router reads the fresh false value.
        DegradeRuleManager.getInstance().cachedSwitch = null;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // route returns true here because the host is krn and both bundleId B and componentName C
        // are present.
        assertTrue(new KrnSchemeRouter().route(activity, Uri.parse("llmerchant://krn?bundleId=B&componentName=C")));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(KwaiRnActivity.class.getName(), started.getComponent().getClassName());
        // The launch model comes back as a parcelable extra, which shows what the router built
        // from the query parameters.
        LaunchModel model = started.getParcelableExtra(KwaiRnActivity.KEY_LAUNCH_MODEL);
        assertEquals("B", model.getBundleId());
        assertEquals("C", model.getComponentName());
        // The scheme source is the package that started the router activity.
        assertEquals(activity.getReferrer().getHost(), model.getLaunchOptions().getString("schemeSource"));
    }

    @Test
    public void otherHostsAndIncompleteUrisAreNotRouted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertFalse(new KrnSchemeRouter().route(activity, Uri.parse("llmerchant://web?bundleId=B&componentName=C")));
        assertFalse(new KrnSchemeRouter().route(activity, Uri.parse("llmerchant://krn?bundleId=B")));
        assertFalse(new KrnSchemeRouter().route(activity, null));
        // None of the three refusals started an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
