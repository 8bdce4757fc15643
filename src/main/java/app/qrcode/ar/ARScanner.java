/*
 * Contract for an AR scanner that also receives frame decode callbacks. It takes a camera, is
 * configured with a scene name and an aspect ratio, starts and stops spotting, exposes its decode
 * result and is torn down through onDestroy.
 */
package app.qrcode.ar;

import android.hardware.Camera;

import com.kwai.sdk.kbar.qrdetection.DecodeRet;
import com.kwai.sdk.kbar.qrdetection.KBarConfig;

import decoder.FrameDecodeTask;

public interface ARScanner extends FrameDecodeTask.Callback {
    void setCamera(Camera camera);

    void configure(String sceneName, KBarConfig.AspectRatio ratio);

    void startSpot();

    void stopSpot();

    void onDestroy();

    DecodeRet getDecodeResult();
}
