/*
 * Plain holder for one decode result: the decoded text and whether the code was detected and
 * decoded, starting as an empty URL and false flags until set.
 */
package com.syvora.wechatqrcode;

public class WechatResult {
    public String mUrl = "";
    public boolean isDecoded = false;
    public boolean isDetected = false;

    public boolean getIsDecode() {
        return isDecoded;
    }
    public boolean getIsDetected() {
        return isDetected;
    }
    public String getUrl(){
        return mUrl;
    }
    public void setDecoded(boolean decoded) {
        isDecoded = decoded;
    }
    public void setDetected(boolean detected) {
        isDetected = detected;
    }
    public void setUrl(String url) {
        mUrl = url;
    }
}
