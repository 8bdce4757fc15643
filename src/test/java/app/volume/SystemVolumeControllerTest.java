/*
 * Checks that SystemVolumeController maps a progress fraction onto the music stream's volume
 * steps, truncating to a whole step. It then reports progress back from the step actually set.
 */
package app.volume;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.media.AudioManager;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SystemVolumeControllerTest {

    @Test
    public void halfProgressSetsMusicVolumeTruncated() {
        Context context = RuntimeEnvironment.getApplication();
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        SystemVolumeController controller = new SystemVolumeController(new FrameLayout(context));
        controller.setProgress(0.5f);

        // The volume is cut down to whole steps. With a maximum of 15, half gives 7, and progress
        // then reads 7 / 15, about 0.467, not 0.5.
        assertEquals((int) (max * 0.5f), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals((int) (max * 0.5f) / (float) max, controller.getProgress(), 1e-6f);
    }
}
