/*
 * Callback that receives the decode result once the AR scan manager reports a detected frame.
 */
package app.qrcode.ar;

import com.kwai.sdk.kbar.qrdetection.DecodeRet;

public interface ARDetectListener {
    void onDetected(DecodeRet decodeRet);
}
