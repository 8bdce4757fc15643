/*
 * Turns a text string into a QR code bitmap for AnalyticsHub and hands out the shared QR decoder
 * factory. Encoding runs only when QrSwitch and the QR plugin from FactoryHolder both allow it. A
 * new KBarDetector loads its model, encodes the content into a kbarImage and is released.
 * QrBitmapComposer then scales that image to the requested size using the setting's colors. Empty
 * content, a failed model load or any exception yields null instead of a bitmap.
 */
package app.session;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.kbar.qrdetection.JniQrCodeDetection;
import com.kwai.sdk.kbar.qrdetection.kbarImage;
import com.velbeno.utility.Log;

import app.factory.FactoryHolder;
import app.qrcode3.KBarDetector;
import app.qrcode3.QrBitmapComposer;
import qrcodeapi.QRCodePlugin;
import app.qrswitch.QrSwitch;
import app.share3.AnalyticsHub;
import app.tk.TkManagerFactory;
import app.tkimpl.TkManagerFactoryImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class QrCodeEncoder implements AnalyticsHub.QrCodeSource {
    @Override
    @Nullable
    public Bitmap encodeQrCode(@NotNull String content, int qrCodeSize, int marginPixel, int errorCorrectionLevel) {
        if (PatchProxy.isSupport(QrCodeEncoder.class)) {
            Object apply = PatchProxy.applyFourRefs(content, Integer.valueOf(qrCodeSize), Integer.valueOf(marginPixel), Integer.valueOf(errorCorrectionLevel), this, QrCodeEncoder.class, "1");
            if (apply != PatchProxyResult.class) {
                return (Bitmap) apply;
            }
        }
        // Stays null on every path that does not reach composeQrBitmap, so callers must handle a
        // null result.
        Bitmap qrBitmap = null;
        if (QrSwitch.isEnabled() && ((QRCodePlugin) FactoryHolder.get(1044377333)).isEncodeEnabled()) {
            // Only margin and error-correction level are set here, so isAutoEncode and the colors
            // keep the setting object's defaults.
            JniQrCodeDetection.QRCodeEncodeSetting qRCodeEncodeSetting = new JniQrCodeDetection.QRCodeEncodeSetting();
            qRCodeEncodeSetting.marginPixel = marginPixel;
            qRCodeEncodeSetting.errorCorrectionLevel = errorCorrectionLevel;
            try {
                // Null or empty content is only logged, which leaves the result null.
                if (TextUtils.isEmpty(content)) {
                    Log.d("[kbar-QRCodeEncoder]", "encode failed content is null or empty");
                } else {
                    Log.d("[kbar-QRCodeEncoder]", "start syncEncodeQRCode: " + content + " qrCodeSize: " + qrCodeSize);
                    KBarDetector kBarDetector = new KBarDetector();
                    kBarDetector.loadModel("");
                    // If the model failed to load, nothing is encoded and the method returns null.
                    if (kBarDetector.isInitialized()) {
                        kbarImage encodeAdvanced = kBarDetector.encodeAdvanced(content, qRCodeEncodeSetting);
                        // If the first attempt returns null, it is retried once with auto-encode
                        // switched on, unless auto-encode was already on. The second result may
                        // still be null and is passed on as it is.
                        if (encodeAdvanced == null && !qRCodeEncodeSetting.isAutoEncode) {
                            Log.d("[kbar-QRCodeEncoder]", "encode failed try to re-encode in auto mode");
                            qRCodeEncodeSetting.isAutoEncode = true;
                            encodeAdvanced = kBarDetector.encodeAdvanced(content, qRCodeEncodeSetting);
                        }
                        // The detector is released before composing, because only the returned
                        // kbarImage is needed from here on.
                        kBarDetector.release();
                        qrBitmap = QrBitmapComposer.composeQrBitmap(encodeAdvanced, qrCodeSize, qRCodeEncodeSetting.foregroundColor, qRCodeEncodeSetting.backgroundColor, null, null, 0.0F);
                    }
                }
            } catch (Exception e) {
                // Exceptions are logged and swallowed, so an encoding failure shows up only as a
                // null bitmap.
                e.printStackTrace();
                Log.d("[kbar-QRCodeEncoder]", "syncEncodeQRCode failed: " + e.getMessage());
            }
        }
        return qrBitmap;
    }

    @Override
    @Nullable
    public TkManagerFactory getQrDecoder() {
        Object apply = PatchProxy.apply(this, QrCodeEncoder.class, "2");
        // When no patch result is present, this returns the shared singleton held by
        // TkManagerFactoryImpl.
        return apply != PatchProxyResult.class ? (TkManagerFactory) apply : TkManagerFactoryImpl.SingletonHolder.instance;
    }
}
