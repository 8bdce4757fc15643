/*
 * Checks two app-wide monitors under Robolectric. KwaiAudioMonitorUtil listens for headset plug
 * broadcasts and mirrors the output device into KsAudioMonitorMirror; AppLifecycleListener follows
 * the process lifecycle, setting the player manager's mutedOnBackground flag when the app goes to
 * the background and clearing it on return.
 */
package com.kwai.video.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PlayerMonitorsTest {

    @Test
    public void headsetPlugIsMirroredAsOutputDevice() {
        KwaiAudioMonitorUtil.setContext(RuntimeEnvironment.getApplication(), false);
        // getInstance creates the monitor after setContext has supplied the application, so the
        // broadcasts below reach it.
        KwaiAudioMonitorUtil.getInstance();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        // Broadcast receivers run on the main looper, so it is idled before the mirrored value is
        // read.
        ShadowLooper.idleMainLooper();
        // A state of 1 maps to headset, and a state of 0 below maps to speaker.
        assertEquals("headset", KsAudioMonitorMirror.currentAudiodeviceDescription);

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        ShadowLooper.idleMainLooper();
        assertEquals("speaker", KsAudioMonitorMirror.currentAudiodeviceDescription);
        // no native audio engine here: the value is kept, not forwarded
        assertFalse(PlayerLibraryLoader.isAemonLoaded());
    }

    @Test
    public void backgroundMutesAndForegroundUnmutesPlayers() {
        AppLifecycleListener.getInstance().register();
        LifecycleRegistry lifecycle = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // ON_START first moves the registry to started, so the following ON_STOP is a real move to
        // the background.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        assertFalse(AppLifecycleListener.isAppInForeground());
        assertTrue(AbstractMediaPlayerManager.getInstance().mutedOnBackground);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertTrue(AppLifecycleListener.isAppInForeground());
        // Returning to the foreground clears the flag that ON_STOP set.
        assertFalse(AbstractMediaPlayerManager.getInstance().mutedOnBackground);
    }
}
