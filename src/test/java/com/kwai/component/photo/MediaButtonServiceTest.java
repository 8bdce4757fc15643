/*
 * Checks that a headset press reaching the MediaButtonService's media session is published again
 * as a MediaButtonEvent on RxBus. The test subscribes to RxBus first and then creates the service
 * through Robolectric. It pulls the session's callback out by reflection and hands it intents
 * directly, so no platform media routing takes part. One intent carries a KEYCODE_MEDIA_PLAY_PAUSE
 * key event and must be consumed; the other carries none, and the single recorded event shows that
 * it posted nothing.
 */
package com.kwai.component.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

import java.lang.reflect.Field;

import com.kwai.component.photo.detail.core.media.MediaButtonService;
import com.velbeno.gifshow.util.rx.RxBus;

import java.util.ArrayList;
import java.util.List;

import mediabutton.MediaButtonEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaButtonServiceTest {

    /**
     * Reads MediaSessionCompat's private mImpl and calls its getCallback by reflection, returning
     * the callback the service registered; getDeclaredField or getMethod throws if either member
     * is absent.
     */
    private static MediaSessionCompat.Callback sessionCallback(MediaSessionCompat session) throws Exception {
        Field impl = MediaSessionCompat.class.getDeclaredField("mImpl");
        impl.setAccessible(true);
        Object sessionImpl = impl.get(session);
        return (MediaSessionCompat.Callback) sessionImpl.getClass().getMethod("getCallback").invoke(sessionImpl);
    }

    @Test
    public void headsetPressIsPostedOnRxBus() throws Exception {
        List<KeyEvent> pressed = new ArrayList<>();
        // Subscribes before the service is built, so every event the test later posts is recorded
        // in pressed.
        RxBus.INSTANCE.toObservable(MediaButtonEvent.class).subscribe(e -> pressed.add(e.keyEvent));
        MediaButtonService service = Robolectric.buildService(MediaButtonService.class).create().get();

        // The platform hands a press to the session's callback as a MEDIA_BUTTON intent.
        KeyEvent press = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, press);
        // True means the callback consumed the intent that carried the key event.
        assertTrue(sessionCallback(service.mediaSession).onMediaButtonEvent(intent));
        // without a key event the press is left to the default handling
        sessionCallback(service.mediaSession).onMediaButtonEvent(new Intent(Intent.ACTION_MEDIA_BUTTON));

        // Exactly one event arrives, so the intent without a key event added nothing to the bus.
        assertEquals(1, pressed.size());
        assertEquals(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, pressed.get(0).getKeyCode());
    }
}
