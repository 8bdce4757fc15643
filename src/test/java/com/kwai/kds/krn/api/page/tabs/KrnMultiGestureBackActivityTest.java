/*
 * Launches KrnMultiGestureBackActivity with a LaunchModel whose options set themeStyle to "2" and
 * checks the screen that results. The fragment container must hold a KrnMultiTabFragment and
 * custom immersive mode must be off. The status bar must not request dark icons, and swipe-back
 * must be enabled with its helper unlocked.
 */
package com.kwai.kds.krn.api.page.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.kuaishou.krn.model.LaunchModel;
import com.kuaishou.llmerchant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class KrnMultiGestureBackActivityTest {

    @Test
    public void darkThemeStyleShowsTheTabPageWithSwipeBackOn() {
        Bundle options = new Bundle();
        // themeStyle is passed as the string "2"; the assertions below are what that value must
        // produce.
        options.putString("themeStyle", "2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KrnMultiGestureBackActivity.class)
                .putExtra("rn_launch_model", new LaunchModel("shop", "Header", "t", options));
        KrnMultiGestureBackActivity activity =
                Robolectric.buildActivity(KrnMultiGestureBackActivity.class, intent).setup().get();
        // Lets queued main-looper work finish so the fragment is in place before the checks.
        ShadowLooper.idleMainLooper();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof KrnMultiTabFragment);
        assertFalse(activity.isCustomImmersiveMode());
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        // With the light-status-bar bit clear, Android draws light status-bar icons, which suit a
        // dark background.
        assertEquals(0, flags & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        assertTrue(activity.isSwipeEnabled());
        // Swipe being enabled is not enough; the helper must also be unlocked for the gesture to
        // work.
        assertFalse(activity.swipeBackHelper.isLocked());
    }
}
