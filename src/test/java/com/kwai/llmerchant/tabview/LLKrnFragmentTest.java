/*
 * Checks two parts of the tab page fragment. It forwards first-render timings to the static
 * timingListener, and it turns a tab URL's query into the LaunchModel stored under
 * "rn_launch_model" in its arguments. The listener is static, so the first test sets it and resets
 * it to null at the end.
 */
package com.kwai.llmerchant.tabview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import com.kuaishou.krn.model.LaunchModel;
import krnrender.RenderTimings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LLKrnFragmentTest {

    @Test
    public void aTabPageReportsItsFirstRenderToTheHomeTimingListener() {
        long[] reported = new long[2];
        // Only renderStart and renderEnd are kept, and the other five timings are ignored.
        LLKrnFragment.timingListener = (jsLoad, renderStart, renderEnd, create, resume, loadStart, pageStart) -> {
            reported[0] = renderStart;
            reported[1] = renderEnd;
        };
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        LLKrnFragment page = LLKrnFragment.createFragment(TabviewManager.homeUrl);
        // commitNow attaches the fragment synchronously, so its creation time is already set
        // before the timing callbacks below.
        activity.getSupportFragmentManager().beginTransaction().add(page, "home").commitNow();

        page.pageTimingListener.onPageStart();
        page.pageTimingListener.onRenderFinished(new RenderTimings(10L, 20L));
        // Render offsets land on the page's creation time.
        assertTrue(reported[0] > 10L);
        // Whatever the creation time is, end minus start stays 20 minus 10, which is 10, so the
        // difference can be checked exactly while the start is only bounded.
        assertEquals(10L, reported[1] - reported[0]);
        // Resetting the static listener keeps later tests from writing into this array.
        LLKrnFragment.timingListener = null;
    }

    @Test
    public void aTabUrlsQueryBuildsThePagesLaunchModel() {
        // bundleId and title become model fields, while the other query keys are copied into the
        // model's bundle.
        LLKrnFragment page = LLKrnFragment.createFragment("x://krn?bundleId=shop&title=Home&x=1&containerSource=url");
        LaunchModel model = page.getArguments().getParcelable("rn_launch_model");
        assertEquals("shop", model.getBundleId());
        assertEquals("Home", model.getTitle());
        assertEquals("1", model.getBundle().getString("x"));
        // The container's own extras win over the URL's.
        assertEquals("LLKrnFragment", model.getBundle().getString("containerSource"));
        // The URL sets neither themeStyle nor enableBackBtnHandler, so the fragment adds them.
        // enableBackBtnHandler is read with a default of true, so false shows it was set
        // explicitly.
        assertEquals("1", model.getBundle().getString("themeStyle"));
        assertFalse(model.getBundle().getBoolean("enableBackBtnHandler", true));

        // A null URL yields a null model.
        assertNull(LLKrnFragment.buildLaunchModel(null));
    }
}
