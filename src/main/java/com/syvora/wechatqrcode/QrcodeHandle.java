/*
 * Base decoder whose defaults fail init and return one default-built DecodeRet from doScan;
 * subclasses override both and share the callback field.
 */
package com.syvora.wechatqrcode;

import com.kwai.sdk.kbar.qrdetection.DecodeRet;

import app.qrcode3.ResumeCallback;

public class QrcodeHandle {
    public ResumeCallback mIQRCodeStatusCallback;

    public boolean init(String modelPath){
        return false;
    }
    public DecodeRet[] doScan(byte[] rawData, int width, int height, double scale, int left, int top, int right, int bottom, int angle){
        return new DecodeRet[]{new DecodeRet.Builder().build()};
    }
}
