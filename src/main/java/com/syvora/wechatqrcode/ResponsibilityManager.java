/*
 * Picks which decoders to try on a frame and runs one of them per doNext call, in order. The
 * constructor fills mChainSetArrayList from mChainPriority, filtered by the DetectOptions flags,
 * or with kbar alone when options is null. Each doNext builds a fresh handle for the entry at pos,
 * runs init and doScan, then advances pos. Callers stop on isEnd or on a null return once the list
 * is used up.
 */
package com.syvora.wechatqrcode;

import com.kwai.sdk.kbar.qrdetection.DecodeRet;
import com.kwai.sdk.kbar.qrdetection.JniQrCodeDetection;

import java.util.ArrayList;
import java.util.Arrays;

import app.qrcode3.DetectOptions;
import app.qrcode3.ResumeCallback;

public class ResponsibilityManager implements ResponsibilityQRScanSwitch {

    /**
     * setChainPriority here returns null, so this default order of kbar, wechat, google stays in
     * effect.
     */
    public ArrayList<ResponsibilityQRScanSwitch.ChainSet> mChainPriority = new ArrayList<>(Arrays.asList(ChainSet.kbar, ChainSet.wechat, ChainSet.google));
    public ArrayList<ResponsibilityQRScanSwitch.ChainSet> mChainSetArrayList = new ArrayList<>();
    public QrcodeHandle mHandle = null;
    public int pos = 0;
    public DecodeRet[] mDecodeRets;

    @Override
    public ArrayList<ChainSet> setChainPriority() {
        return null;
    }

    public boolean isEnd() {
        return pos>=mChainSetArrayList.size();
    }

    @Override
    public void setSwitch() {
        mChainSetArrayList.add(ChainSet.kbar);
    }

    public ResponsibilityManager(DetectOptions options){
            ArrayList<ChainSet> chainSetArrayList = setChainPriority();
            if(chainSetArrayList!=null) mChainPriority = chainSetArrayList;
            if(options!=null) {
                setSwitch(options);
            } else {
                setSwitch();
            }
            pos = 0;
    }

    @Override
    public void setSwitch(DetectOptions options) {
        // The order follows mChainPriority, not the flags: with fast mode and enhanced set, the
        // list becomes [kbar, wechat]. If no flag matches, the list stays empty and the first
        // doNext returns null.
        for(ChainSet type : mChainPriority){
            if(type == ChainSet.wechat && options.isFastMode()) {
                mChainSetArrayList.add(type);
            }
            if(type == ChainSet.google && options.isAdaptiveThreshold()) {
                mChainSetArrayList.add(type);
            }
            if(type == ChainSet.kbar && options.isEnhanced()) {
                mChainSetArrayList.add(type);
            }
        }
    }

    @Override
    public DecodeRet[] doNext(byte[] rawData, int width, int height, int strategy, byte dewaterStrategy,
                              byte isYuv, byte channelIdx, double scale, int left, int top, int right, int bottom,
                              int angle, String modelPath, ResumeCallback callback, JniQrCodeDetection api) {

        if(pos>=mChainSetArrayList.size()) return null;
        ChainSet type = mChainSetArrayList.get(pos);
        switch (type){
            // A new handle is built on each call, so each handle's state, such as the Google
            // scanner, is set up again every time; any other ChainSet value falls to kbar.
            case wechat:mHandle = new WechatQRcode(callback);break;
            case google:mHandle = new GooglleQRcode(callback);break;
            default:mHandle = new KbarQRcode(api,callback);
        }
        // The result of init is ignored; a failed wechat init leaves isInit false, and that doScan
        // then returns an empty array.
        mHandle.init(modelPath);
        DecodeRet[] ret = mHandle.doScan(rawData, width, height, scale, left, top, right, bottom, angle);
        // pos advances only after doScan returns; if doScan throws, pos is unchanged and the same
        // decoder runs on the next call.
        pos++;
        return ret;
    }


}
