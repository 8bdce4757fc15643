/*
 * Checks that setters chained after startMusicActivity still write into the picker intent that the
 * builder exposes, next to the enter type and the target activity class.
 */
package music;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MusicPickerBuilderTest {

    @Test
    public void settersAfterStartLandInThePickerIntent() {
        MusicPickerBuilder builder = new MusicPickerBuilder();
        // The second argument, 3, comes back as the enter_type extra. The setters run after the
        // start call, so their extras appear only if they write to the same intent that
        // intentData.intent holds.
        builder.startMusicActivity(RuntimeEnvironment.getApplication(), 3, 2, null)
                .setAllowKtv(true).setHiddenTabs(new int[] {1});
        Intent intent = builder.intentData.intent;
        assertTrue(intent.getBooleanExtra("allow_ktv", false));
        assertArrayEquals(new int[] {1}, intent.getIntArrayExtra("hidden_tabs"));
        assertEquals(3, intent.getIntExtra("enter_type", -1));
        assertEquals("com.velbeno.gifshow.music.cloudmusic.MusicActivity", intent.getComponent().getClassName());
    }
}
