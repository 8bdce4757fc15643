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

    /** The kind of code that was read. */
    public enum CodeType {
        CODE_QR
    }

    private final DecodeStatus decodeStatus;

    private final String url;

    private final boolean detectFlag;

    private final int binarizeType;

    private final KBarConfig.DetectType detectType;

    private final CodeType type;

    /** A QR reader's result: a decoded code was also detected; a failed decode found none. */
    public DecodeRet(DecodeStatus decodeStatus, String url) {
        this(decodeStatus, url, decodeStatus == DecodeStatus.DECODE_SUCCESS, 0, KBarConfig.DetectType.DETECT_QRONED,
                CodeType.CODE_QR);
    }

    private DecodeRet(DecodeStatus decodeStatus, String url, boolean detectFlag, int binarizeType,
            KBarConfig.DetectType detectType, CodeType type) {
        this.decodeStatus = decodeStatus;
        this.url = url;
        this.detectFlag = detectFlag;
        this.binarizeType = binarizeType;
        this.detectType = detectType;
        this.type = type;
    }

    /** Builds a result field by field; unset, it is neither detected nor decoded. */
    public static class Builder {
        private DecodeStatus status = DecodeStatus.DECODE_FAIL;
        private String url;
        private boolean detectFlag;
        private KBarConfig.DetectType detectType;
        private CodeType type;

        public Builder setStatus(DecodeStatus status) {
            this.status = status;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setDetectFlag(boolean detectFlag) {
            this.detectFlag = detectFlag;
            return this;
        }

        public Builder setDetectType(KBarConfig.DetectType detectType) {
            this.detectType = detectType;
            return this;
        }

        public Builder setType(CodeType type) {
            this.type = type;
            return this;
        }

        public DecodeRet build() {
            return new DecodeRet(status, url, detectFlag, 0, detectType, type);
        }
    }

    public boolean getDetectFlag() {
        return detectFlag;
    }

    /** The binarization the detector used; this stand-in has only one. */
    public int getBinarizeType() {
        return binarizeType;
    }

    public DecodeStatus getDecodeStatus() {
        return decodeStatus;
    }

    public KBarConfig.DetectType getDetectType() {
        return detectType;
    }

    /** The model that found it: "AR" for the AR marker model (the flag its config sets), else none. */
    public String getModelFlag() {
        return detectType == KBarConfig.DetectType.DETECT_AR ? "AR" : "";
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
