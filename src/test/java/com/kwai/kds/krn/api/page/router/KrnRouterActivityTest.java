package com.kwai.kds.krn.api.page.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.kuaishou.krn.model.LaunchModel;
import com.kwai.kds.krn.api.page.KwaiRnActivity;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.util.Collections;

import kds.degrade.DegradeRuleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KrnRouterActivityTest {
    /**
     * bundleId B and componentName C; the test reads C back from the started intent.
     */
    private static final String PAGE = "llmerchant://krn?bundleId=B&componentName=C";

    /**
     * Builds the router through the full create/start/resume setup with a VIEW intent for the
     * given link, limited to this app's package.
     */
    private static KrnRouterActivity open(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Fails early if the manifest does not resolve this VIEW intent to KrnRouterActivity, so a
        // missing intent filter is not mistaken for a routing fault.
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0)
                .stream().anyMatch(info -> KrnRouterActivity.class.getName().equals(info.activityInfo.name)));
        return Robolectric.buildActivity(KrnRouterActivity.class, intent).setup().get();
    }

    @Test
    public void krnUriOpensItsPageOrRefreshesTheSamePageOnTop() {
        SwitchConfigManager.getInstance().updateSwitches(
                Collections.singletonMap("enableKrnDegradeRouterIntercept", "false"));
        // Cleared so that a value cached earlier cannot mask the switch set just above.
        DegradeRuleManager.getInstance().cachedSwitch = null;

        KrnRouterActivity router = open(PAGE);
        Intent started = shadowOf(router).getNextStartedActivity();
        assertEquals(KwaiRnActivity.class.getName(), started.getComponent().getClassName());
        LaunchModel model = started.getParcelableExtra(KwaiRnActivity.KEY_LAUNCH_MODEL);
        assertEquals("C", model.getComponentName());
        assertTrue(router.isFinishing());

        Intent page = new Intent(RuntimeEnvironment.getApplication(), KwaiRnActivity.class)
                .putExtra(KwaiRnActivity.KEY_LAUNCH_MODEL, model);
        // Starts the page the router opened in the first step, so it is the page on top when the
        // refresh link arrives.
        Robolectric.buildActivity(KwaiRnActivity.class, page).setup();
        KrnRouterActivity refresh = open(PAGE + "&refreshTopPage=1");
        // No new activity is started; the refresh goes to the existing page instead.
        assertNull(shadowOf(refresh).getNextStartedActivity());
        assertTrue(refresh.isFinishing());
        // Cleared again so this test's cached switch does not reach later tests.
        DegradeRuleManager.getInstance().cachedSwitch = null;
    }
}
