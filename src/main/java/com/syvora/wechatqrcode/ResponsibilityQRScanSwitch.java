/*
 * Contract for a chain of QR decoders: ChainSet names the decoders, the two setSwitch forms pick
 * which ones are enabled, and doNext runs the next enabled decoder on a frame. doNext takes the
 * full set of scan arguments plus the model path, callback and native API that a decoder may need.
 */
package com.syvora.wechatqrcode;

import com.kwai.sdk.kbar.qrdetection.DecodeRet;
import com.kwai.sdk.kbar.qrdetection.JniQrCodeDetection;

import java.util.ArrayList;

import app.qrcode3.DetectOptions;
import app.qrcode3.ResumeCallback;

public interface ResponsibilityQRScanSwitch {
    public static enum ChainSet {
        wechat,
        google,
        kbar
    }
    public ArrayList<ChainSet> setChainPriority();
    public void setSwitch();
    public void setSwitch(DetectOptions options);
    public DecodeRet[] doNext(byte[] rawData, int width, int height, int strategy, byte dewaterStrategy,
                              byte isYuv, byte channelIdx, double scale, int left, int top, int right, int bottom,
                              int angle, String modelPath, ResumeCallback callback, JniQrCodeDetection api);
}
