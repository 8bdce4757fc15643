package com.dtf.face.verify;

import android.app.Activity;

import com.dtf.face.api.IDTUIListener;
import com.dtf.face.config.OSSConfig;

/**
 * Stand-in for the vendor face SDK's OCR step callback: where the OCR screens hand their results.
 */
public interface IOcrResultCallback {
    void init();

    boolean needUseOss();

    void updateFrontBitmap(byte[] bytes);

    void updateBackBitmap(byte[] bytes);

    void updateOcrInfo(String name, String num);

    Class<? extends Activity> getFaceVerifyClazz();

    void sendResAndExit(String errorCode);

    OSSConfig getOSSConfig();

    IDTUIListener getUiCustomListener();
}
