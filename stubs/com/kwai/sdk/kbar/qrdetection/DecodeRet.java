package com.kwai.sdk.kbar.qrdetection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the KBar SDK's decode result: the status and the decoded text.
 */
public class DecodeRet {

    public enum DecodeStatus {
        DECODE_SUCCESS,
        DECODE_FAIL
    }

    private final DecodeStatus decodeStatus;

    private final String url;

    public DecodeRet(DecodeStatus decodeStatus, String url) {
        this.decodeStatus = decodeStatus;
        this.url = url;
    }

    public DecodeStatus getDecodeStatus() {
        return decodeStatus;
    }

    public String getUrl() {
        return url;
    }

    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("status", decodeStatus.name());
            json.put("url", url);
        } catch (JSONException e) {
            // put with a non-null key never throws
        }
        return json;
    }
}
