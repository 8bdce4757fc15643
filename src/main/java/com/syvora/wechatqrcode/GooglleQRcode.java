/*
 * Runs one frame through a scanner built by ScannerFactory and turns its barcode results into
 * DecodeRet objects. init must succeed before doScan, because doScan calls mScanner directly.
 * doScan wraps the raw bytes in a FrameInput, starts the scan, blocks until the task finishes, and
 * maps each BarcodeResult. It then reports the first result, or a not-found result, to the
 * callback under the GOOGLE resume type.
 */
package com.syvora.wechatqrcode;

import android.os.SystemClock;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.c_2;
import com.kwai.sdk.kbar.qrdetection.DecodeRet;
import com.kwai.sdk.kbar.qrdetection.KBarConfig;
import com.kwai.sdk.kbar.zxing.QRCodeResumeType;
import com.velbeno.utility.Log;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import tasks.OnSuccessListener;

import app.qrcode3.ResumeCallback;
import app.qrcode3.ResumeInfo;

import scanner.ScannerFactory;
import scanner.ServiceHolder;
import scanner.ServiceOptions;

import barcode.BarcodeResult;

import image.FrameInput;

/**
 * Decoder backed by the Google barcode scanner.
 */
public class GooglleQRcode extends QrcodeHandle {
    /**
     * Set only by init; it stays null if ScannerFactory.create throws, and doScan then fails with
     * a RuntimeException wrapping the NullPointerException.
     */
    public ServiceHolder mScanner;


    public GooglleQRcode(ResumeCallback callback){
        mIQRCodeStatusCallback = callback;
    }

    @Override
    public boolean init(String modelPath) {
        try{
            ServiceOptions.Builder b = new ServiceOptions.Builder();
            b.maxSize = 256;
            ServiceOptions opt =  b.build();
            mScanner = ScannerFactory.create(opt);
        }catch (Exception e){
            e.printStackTrace();
            // Any exception while building the options or the scanner is printed and turned into
            // false; ResponsibilityManager.doNext does not check this value.
            return false;
        }
        return true;
    }

    @Override
    public DecodeRet[] doScan(byte[] rawData, int width, int height, double scale, int left, int top, int right, int bottom, int angle) {
        List<DecodeRet> decodeResults = new ArrayList<>();
        long timestamp = SystemClock.elapsedRealtime();
        // Fails fast on a null frame; ByteBuffer.wrap shares rawData instead of copying it, so the
        // array must not change until the scan is read back.
        Preconditions.checkNotNull(rawData);
        ByteBuffer data = ByteBuffer.wrap(rawData);
        FrameInput frame = new FrameInput(data, width, height, 0, 17);

        FrameInput.report(17, 2, timestamp, height, width, rawData.length, 0);
        try {
            // The GOOGLE resume type is announced before scanning, so listeners know which decoder
            // the later onResumeInfo comes from.
            if (mIQRCodeStatusCallback != null) mIQRCodeStatusCallback.onResumeTypeChanged(QRCodeResumeType.GOOGLE);
            c_2<List<BarcodeResult>> task = this.mScanner.scan(frame);


            // add result listener
            task.i(new OnSuccessListener<List<BarcodeResult>>() {
                @Override
                public void onSuccess(List<BarcodeResult> barcodeResults) {
                    Log.info("WechatQRcodeFunction", "onSuccess: using google scan");
                }
            });

            // wait for result
            while(!task.n()){
                continue;
            }

            // all results
            List<BarcodeResult> barcodeResults = task.k();
            for (BarcodeResult result :barcodeResults) {
                DecodeRet.Builder decodeRetBuilder = new DecodeRet.Builder();
                // A result with corner points counts as detected even without a URL; a result
                // whose getUrl is null keeps the default status, type and detect type.
                if (result.points != null) {
                    decodeRetBuilder.setDetectFlag(true);
                }
                if(result.getUrl()!=null){
                    decodeRetBuilder.setUrl(result.getUrl());
                    decodeRetBuilder.setStatus(DecodeRet.DecodeStatus.DECODE_SUCCESS);
                    decodeRetBuilder.setDetectType(KBarConfig.DetectType.DETECT_QRONED);
                    decodeRetBuilder.setType(DecodeRet.CodeType.CODE_QR);
                }
                decodeResults.add(decodeRetBuilder.build());
            }
        } catch (Exception e) {
            // Any failure in scanning or mapping is rethrown unchecked, so the callback below is
            // not called for that frame.
            throw new RuntimeException(e);
        }

        // Only the first result feeds ResumeInfo: results [detected and decoded, detected only]
        // report (true, true), and an empty list reports (false, false).
        if(mIQRCodeStatusCallback!=null){
            if(decodeResults.size()>0){
                ResumeInfo info = new ResumeInfo(
                        decodeResults.get(0).getDetectFlag(),
                        decodeResults.get(0).getDecodeStatus()==DecodeRet.DecodeStatus.DECODE_SUCCESS? true : false,
                        QRCodeResumeType.GOOGLE,"");
                mIQRCodeStatusCallback.onResumeInfo(info);
            } else {
                ResumeInfo info = new ResumeInfo(false,false,QRCodeResumeType.GOOGLE,"");
                mIQRCodeStatusCallback.onResumeInfo(info);
            }
        }

        // An empty array, not null, is returned when nothing was found.
        return decodeResults.toArray(new DecodeRet[0]);
    }
}
