/*
 * Checks that KrnMultiTabFrameLayout forwards only real size changes to its OnSizeChangedListener.
 * Laying out at 1080x1920 twice and then at 1080x1700 must produce two callbacks: the first from
 * the initial sizing and the second from the shrink to 1700.
 */
package com.kwai.kds.krn.api.page.tabs;

import static org.junit.Assert.assertEquals;


import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KrnMultiTabFrameLayoutTest {
    @Test
    public void onlyRealSizeChangesReachTheListener() {
        KrnMultiTabFrameLayout layout = new KrnMultiTabFrameLayout(RuntimeEnvironment.getApplication());
        List<String> changes = new ArrayList<>();
        layout.setOnSizeChangedListener((w, h, oldw, oldh) -> changes.add(oldw + "x" + oldh + "->" + w + "x" + h));

        layout.layout(0, 0, 1080, 1920);
        // Same bounds again: the size does not change, so no callback is expected.
        layout.layout(0, 0, 1080, 1920);
        layout.layout(0, 0, 1080, 1700);

        assertEquals(2, changes.size());
        // Old size first, then new: the height drops from 1920 to 1700 while the width stays 1080.
        assertEquals("1080x1920->1080x1700", changes.get(1));
    }
}
