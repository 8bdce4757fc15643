package com.kwai.llmerchant.tabview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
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
        LLKrnFragment.timingListener = (jsLoad, renderStart, renderEnd, create, resume, loadStart, pageStart) -> {
            reported[0] = renderStart;
            reported[1] = renderEnd;
        };
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        LLKrnFragment page = LLKrnFragment.createFragment(TabviewManager.homeUrl);
        activity.getSupportFragmentManager().beginTransaction().add(page, "home").commitNow();

        page.pageTimingListener.onPageStart();
        page.pageTimingListener.onRenderFinished(new RenderTimings(10L, 20L));
        // Render offsets land on the page's creation time.
        assertTrue(reported[0] > 10L);
        assertEquals(10L, reported[1] - reported[0]);
        LLKrnFragment.timingListener = null;
    }
}
