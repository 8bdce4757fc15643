/*
 * Decodes a YUV frame with the native wechatqrcode library after checking that a model directory
 * holds the four required files. The constructor loads the library; init stores the directory in
 * the static ModelPath and sets isInit. doScan converts the frame to a Bitmap, calls the native
 * weChatdecode through wechatScan, and maps each WechatResult to a DecodeRet. Without a successful
 * init, doScan only reports a not-found result.
 */
package com.syvora.wechatqrcode;

import android.graphics.Bitmap;

import com.kwai.sdk.kbar.qrdetection.DecodeRet;
import com.kwai.sdk.kbar.qrdetection.ImageUtil;
import com.kwai.sdk.kbar.qrdetection.KBarConfig;
import com.kwai.sdk.kbar.zxing.QRCodeResumeType;
import com.velbeno.utility.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.qrcode3.ResumeCallback;
import app.qrcode3.ResumeInfo;

/**
 * Wechat QrCode Decoder
 * ModelPath : model path
 */
public class WechatQRcode extends QrcodeHandle {
    /**
     * Static, so all instances share it; the latest successful init wins, and wechatScan reads it
     * on every call.
     */
    public static String ModelPath;

    public boolean isInit = false;

    /**
     * init model path
     * @param modelPath
     *        modelPath : must contains four files detect.prototxt, detect.caffemodel, sr.prototxt, sr.caffemodel, the modelPath must be a directory
     * @return true or false
     */
    @Override
    public boolean init(String modelPath){
        // modelPath must not be null, since isEmpty is called before the file check; a failed
        // check leaves ModelPath and isInit unchanged.
        if(modelPath.isEmpty() || !isModelExist(modelPath)){
            Log.d("WechatQRcodeFunction","wechatqrcode model path is empty, please check your path");
            return false;
        } else {
            ModelPath = modelPath;
            isInit = true;
            return true;
        }
    }

    /**
     * constructor
     * @param callback
     *        callback : resume callback
     */
    public WechatQRcode(ResumeCallback callback){
        try{
            System.loadLibrary("wechatqrcode");
            // The callback is stored only after the library loads; if loading fails,
            // mIQRCodeStatusCallback stays null and doScan reports nothing.
            mIQRCodeStatusCallback = callback;
        } catch (java.lang.UnsatisfiedLinkError e){
            e.printStackTrace();
            Log.d("WechatQRcodeFunction","load wechatqrcode model error: " +e.getLocalizedMessage());
        }
    }

    public final boolean isModelExist(String modelDir){
        // Only the existence of each file is checked, not its contents; a missing directory
        // returns false before any file is looked at.
        String[] modelFiles = new String[]{"detect.prototxt", "detect.caffemodel", "sr.prototxt", "sr.caffemodel"};
        File mdPath = new File(modelDir);
        boolean exist = mdPath.exists();
        if(!exist){
            return false;
        }
        for (String file : modelFiles) {
            File modelFile = new File(mdPath, file);
            if (!modelFile.exists()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Implemented in the library loaded by the constructor; if that load failed, a call throws
     * UnsatisfiedLinkError, an Error that the catch in wechatScan does not intercept.
     */
    public native WechatResult[] weChatdecode(Bitmap bitmap, int instHandle, int algorithmId,String modelPath);

    public WechatResult[] wechatScan(Bitmap bitmap, int instHandle, int algorithmId){

        // Any other config, including a null getConfig, returns null, which doScan treats as no
        // results.
        if(bitmap.getConfig()!= Bitmap.Config.ARGB_8888 && bitmap.getConfig()!= Bitmap.Config.RGB_565){
            Log.d("WechatQRcodeFunction","input bitmap format only support ARGB_8888 and RGB_565");
            return null;
        }
        WechatResult[] result = null;
        try{
            // Exceptions from the native call are printed and leave the result null.
            result =  weChatdecode(bitmap,instHandle,algorithmId,ModelPath);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public DecodeRet[] doScan(byte[] rawData, int width, int height, double scale, int left, int top, int right, int bottom, int angle){
        List<DecodeRet> decodeResults = new ArrayList<>();
        if (isInit) {
            if(mIQRCodeStatusCallback!=null) mIQRCodeStatusCallback.onResumeTypeChanged(QRCodeResumeType.VX);
            Bitmap raw = ImageUtil.yuv2Bitmap(rawData, width, height);
            WechatResult[] results = wechatScan(raw, width, height);
            // raw is recycled as soon as the scan returns, since only the WechatResult values are
            // kept.
            raw.recycle();
            if (results != null && results.length > 0) {
                for (WechatResult result : results) {
                    DecodeRet.Builder decodeRetBuilder = new DecodeRet.Builder();

                    if (result.getIsDetected()) {
                        decodeRetBuilder.setDetectFlag(true);
                    }
                    // The URL is copied even when decoding failed, so a result can carry a URL
                    // with the default status; the detect type and code type are set on every
                    // result.
                    decodeRetBuilder.setUrl(result.getUrl());
                    if (result.getIsDecode()) {
                        decodeRetBuilder.setStatus(DecodeRet.DecodeStatus.DECODE_SUCCESS);
                    }
                    decodeRetBuilder.setDetectType(KBarConfig.DetectType.DETECT_QRONED);
                    decodeRetBuilder.setType(DecodeRet.CodeType.CODE_QR);

                    decodeResults.add(decodeRetBuilder.build());
                }
            }
        }
        // When isInit is false, the list is empty and (false, false) is reported without an
        // earlier onResumeTypeChanged; otherwise only the first result is used.
        if(mIQRCodeStatusCallback!=null){
            if(decodeResults.size()>0){
                ResumeInfo info = new ResumeInfo(
                        decodeResults.get(0).getDetectFlag(),
                        decodeResults.get(0).getDecodeStatus()==DecodeRet.DecodeStatus.DECODE_SUCCESS? true : false,
                        QRCodeResumeType.VX,"");
                mIQRCodeStatusCallback.onResumeInfo(info);
            } else {
                ResumeInfo info = new ResumeInfo(false,false,QRCodeResumeType.VX,"");
                mIQRCodeStatusCallback.onResumeInfo(info);
            }
        }
        return decodeResults.toArray(new DecodeRet[0]);
    }
}
