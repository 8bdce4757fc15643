/*
 * Hands scanning to a JniQrCodeDetection supplied by the caller and reports the first result to
 * the callback under the KBAR resume type; init does no setup and returns true.
 */
package com.syvora.wechatqrcode;

import com.kwai.sdk.kbar.qrdetection.DecodeRet;
import com.kwai.sdk.kbar.qrdetection.JniQrCodeDetection;
import com.kwai.sdk.kbar.zxing.QRCodeResumeType;

import app.qrcode3.ResumeCallback;
import app.qrcode3.ResumeInfo;

public class KbarQRcode extends QrcodeHandle{
    public JniQrCodeDetection mqRcodeApi = null;

    public KbarQRcode(JniQrCodeDetection api,ResumeCallback callback){
        mqRcodeApi = api;
        mIQRCodeStatusCallback = callback;
    }

    @Override
    public DecodeRet[] doScan(byte[] rawData, int width, int height, double scale, int left, int top, int right, int bottom, int angle) {
        if(mIQRCodeStatusCallback!=null) mIQRCodeStatusCallback.onResumeTypeChanged(QRCodeResumeType.KBAR);
        // The strategy and the three byte flags are fixed here instead of taken from doNext's
        // arguments; the native result is returned as given and may be null.
        DecodeRet[] ret = mqRcodeApi.decodeWrapV2(rawData, width, height, 1,
                (byte) 1, (byte) 0, (byte) 0, scale, left, top, right, bottom, angle);

        if(mIQRCodeStatusCallback!=null){
            // A null array and an empty array are both reported as not detected and not decoded; a
            // non-empty result also passes on the first entry's binarize type.
            if(ret!=null && ret.length>0){
                ResumeInfo info = new ResumeInfo(ret[0].getDetectFlag(),ret[0].getDecodeStatus()==DecodeRet.DecodeStatus.DECODE_SUCCESS? true : false, QRCodeResumeType.KBAR,"",ret[0].getBinarizeType());
                mIQRCodeStatusCallback.onResumeInfo(info);
            } else {
                ResumeInfo info = new ResumeInfo(false,false,QRCodeResumeType.KBAR,"");
                mIQRCodeStatusCallback.onResumeInfo(info);
            }

        }
        return ret;
    }

    @Override
    public boolean init(String modelPath) {
        return true;
    }
}
