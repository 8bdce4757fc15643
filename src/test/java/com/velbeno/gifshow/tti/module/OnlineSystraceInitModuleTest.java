/*
 * Checks that a switch update for the online trace reaches the OnlineSystraceManager held by
 * ServiceLocator. With the config set, it checks that activity and fragment lifecycle steps are
 * recorded as events named "<class>_<callback>". A version of "none" then clears the config again.
 */
package com.velbeno.gifshow.tti.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.gifshow.OnlineSystraceManager;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import service.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class OnlineSystraceInitModuleTest {

    @Test
    public void theSwitchedOnTraceHearsEachActivityAndFragmentStep() {
        // The manager is fetched by this key, so the switch update below changes the same instance
        // the assertions read.
        OnlineSystraceManager manager = ServiceLocator.get(-2022051331);
        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap(
                "LaunchCfgOnlineSystrace", "{\"version\":\"v1\",\"type\":3}"));
        assertEquals("v1", manager.getConfigModel().mVersion);
        // The config's type of 3 comes out as launch type 1L.
        assertEquals(1L, manager.getLaunchType());

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction at once, so the attach and resume events are already
        // recorded when the list is read.
        activity.getSupportFragmentManager().beginTransaction().add(new Fragment(), "page").commitNow();
        List<String> events = manager.getEvents();
        assertTrue(events.contains("androidx.fragment.app.FragmentActivity_onActivityCreate"));
        assertTrue(events.contains("androidx.fragment.app.FragmentActivity_onActivityResume"));
        // Events are kept in arrival order, so the resumed event must come after the attached one.
        int attached = events.indexOf("androidx.fragment.app.Fragment_onFragmentAttached");
        assertTrue(attached >= 0);
        assertTrue(events.indexOf("androidx.fragment.app.Fragment_onFragmentResumed") > attached);

        // Version "none" takes the config away again.
        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap(
                "LaunchCfgOnlineSystrace", "{\"version\":\"none\"}"));
        assertNull(manager.getConfigModel());
    }
}
