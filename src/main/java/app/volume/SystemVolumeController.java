/*
 * Volume overlay that shows and sets the music stream's volume as a fraction from 0 to 1, pairing
 * ProgressOverlay with a VolumeSliderView.
 */
package app.volume;

import android.content.Context;
import android.media.AudioManager;
import android.view.ViewGroup;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.progress.ProgressOverlay;

/**
 * 系统媒体音量控制
 */
public class SystemVolumeController extends ProgressOverlay {

    public final AudioManager audioManager;
    /**
     * Read once at construction; setProgress scales by it, while getProgress reads the maximum
     * again on each call.
     */
    public final float maxVolume;

    public SystemVolumeController(ViewGroup parent) {
        super(parent, new VolumeSliderView(parent.getContext()));
        audioManager = (AudioManager) parent.getContext().getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public float getProgress() {
        Object result = PatchProxy.apply(this, SystemVolumeController.class, "1");
        if (result != PatchProxyResult.class) {
            return ((Number) result).floatValue();
        }
        // Fraction of the maximum, e.g. 9 of 15 gives 0.6.
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void setProgress(float value) {
        if (PatchProxy.applyVoidFloat(SystemVolumeController.class, "2", this, value)) {
            return;
        }
        // Fractions truncate to whole volume steps, e.g. 0.5 of 15 gives 7; FLAG_PLAY_SOUND plays
        // the system feedback sound on the change.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (maxVolume * value), AudioManager.FLAG_PLAY_SOUND);
    }
}
