/*
 * Checks that SlideTrafficSwitch follows the remote JSON config, that SlidePhotoList reads the
 * same flag, and that replacing the photos with an empty list or null keeps the current ones.
 */
package app.slide.traffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import azeroth.Azeroth;

import com.velbeno.gifshow.entity.QPhoto;

import config.JsonConfigReader;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlideTrafficSwitchTest {

    @Test
    public void flagFollowsTheRemoteConfig() {
        // Reads false before the config key has been written.
        assertFalse(SlideTrafficSwitch.INSTANCE.get());
        ((JsonConfigReader) Azeroth.INSTANCE.getConfigReader()).update(null, "key_slide_play_free_traffic_always", "true");
        assertTrue(SlideTrafficSwitch.INSTANCE.get());
        // A list created after the update also reads true through its trafficSwitch.
        assertTrue(new SlidePhotoList().trafficSwitch.get());
    }

    @Test
    public void emptyListKeepsThePhotos() {
        SlidePhotoList list = new SlidePhotoList();
        QPhoto photo = new QPhoto(null);
        list.replacePhotos(Collections.singletonList(photo));
        // Neither this empty list nor the null below replaces the single photo set before.
        list.replacePhotos(Collections.emptyList());
        list.replacePhotos(null);
        assertEquals(1, list.photos.size());
        assertSame(photo, list.photos.get(0));
    }
}
