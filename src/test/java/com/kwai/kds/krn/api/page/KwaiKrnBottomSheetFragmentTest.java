/*
 * Shows bottom sheets built from a FloatingConfig in a plain FragmentActivity. animDuration 0
 * yields the base KwaiKrnBottomSheetFragment and 1 yields KwaiKrnBottomSheetFragmentV2. The base
 * sheet opens expanded with collapse skipped, and its rn_container holds the page fragment's view.
 * It also carries launch options for its container source and background colour. On V2,
 * BottomSheetStateAction switches between full screen and the configured height.
 */
package com.kwai.kds.krn.api.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.krn.model.LaunchModel;
import com.kuaishou.llmerchant.R;

import java.util.Collections;

import app.krn.ui.BottomSheetStateAction;
import app.krn.ui.FloatingConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class KwaiKrnBottomSheetFragmentTest {

    /**
     * The tag includes animDuration, so both sheets in the test get distinct tags in the same
     * fragment manager. Height 600 is the value "half" restores.
     */
    private static KwaiKrnBottomSheetFragment show(FragmentActivity activity, int animDuration) {
        FloatingConfig.Builder builder = new FloatingConfig.Builder();
        builder.launchModel = new LaunchModel.Builder().setBundleId("B").setComponentName("C").build();
        builder.animDuration = animDuration;
        builder.height = 600;
        KwaiKrnBottomSheetFragment fragment = KwaiKrnBottomSheetFragment.create(new FloatingConfig(builder));
        fragment.show(activity.getSupportFragmentManager(), "sheet" + animDuration);
        // Lets the show transaction and work posted by the sheet finish before the sheet is
        // inspected.
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    @Test
    public void sheetOpensExpandedWithThePageAndV2SwitchesToFullScreen() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        KwaiKrnBottomSheetFragment fixed = show(activity, 0);
        assertFalse(fixed instanceof KwaiKrnBottomSheetFragmentV2);
        // 3 is BottomSheetBehavior.STATE_EXPANDED.
        assertEquals(3, fixed.getBottomSheetBehavior().getState());
        assertTrue(fixed.getBottomSheetBehavior().getSkipCollapsed());
        View container = fixed.requireView().findViewById(R.id.rn_container);
        assertSame(container, fixed.rnFragment.requireView().getParent());
        // The launch options must carry the container source and the colour resource
        // krn_floating_default_bg read as a string.
        Bundle options = fixed.krnFloatingConfig.getLaunchModel().getLaunchOptions();
        assertEquals("rn_bottom_sheet_fragment", options.getString("containerSource"));
        assertEquals(activity.getResources().getString(R.color.krn_floating_default_bg), options.getString("bgColor"));

        // animDuration 1: the sheet opens hidden and the posted task expands it.
        KwaiKrnBottomSheetFragmentV2 sheet = (KwaiKrnBottomSheetFragmentV2) show(activity, 1);
        // V2 is hideable, yet after the idle in show it must already be expanded.
        assertTrue(sheet.getBottomSheetBehavior().isHideable());
        assertEquals(3, sheet.getBottomSheetBehavior().getState());
        // "full" sets the container height to MATCH_PARENT and marks the config full screen.
        // "half" then returns it to 600, the builder's height.
        new BottomSheetStateAction(Collections.singletonMap("state", "full"), sheet).invoke();
        View sheetContainer = sheet.requireView().findViewById(R.id.rn_container);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, sheetContainer.getLayoutParams().height);
        assertTrue(sheet.krnFloatingConfig.isFullScreen());
        new BottomSheetStateAction(Collections.singletonMap("state", "half"), sheet).invoke();
        assertEquals(600, sheetContainer.getLayoutParams().height);
    }
}
