package app.slide.traffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlideTrafficSwitchTest {

    @Test
    public void flagFollowsTheSwitchStore() {
        SwitchConfigManager.getInstance().updateSwitches(
                Collections.singletonMap("key_slide_play_free_traffic_always", "false"));
        assertFalse(SlideTrafficSwitch.INSTANCE.get());
        SwitchConfigManager.getInstance().updateSwitches(
                Collections.singletonMap("key_slide_play_free_traffic_always", "true"));
        assertTrue(SlideTrafficSwitch.INSTANCE.get());
        assertTrue(new SlidePhotoList().trafficSwitch.get());
    }

    @Test
    public void emptyListKeepsThePhotos() {
        SlidePhotoList list = new SlidePhotoList();
        QPhoto photo = new QPhoto(null);
        list.replacePhotos(Collections.singletonList(photo));
        list.replacePhotos(Collections.emptyList());
        list.replacePhotos(null);
        assertEquals(Collections.singletonList(photo), list.photos);
    }
}
