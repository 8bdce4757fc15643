/*
 * Plays the scan beep once it has loaded into the pool, at full volume on both channels, at normal
 * rate and with no loop; a sample id of 0 is skipped.
 */
package app.qrcode.scan;

import android.media.SoundPool;

import com.kwai.robust.PatchProxy;

public class SoundLoadCompleteListener implements SoundPool.OnLoadCompleteListener {
    public final QRCodeScanPresenter host;

    public SoundLoadCompleteListener(QRCodeScanPresenter host) {
        this.host = host;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        if ((PatchProxy.applyVoidObjectIntInt(SoundLoadCompleteListener.class, "1", this, soundPool, sampleId, status)) || sampleId == 0 ) return;

        soundPool.play(sampleId, 1.0f, 1.0f, 1000, 0, 1.0f);
    }
}
