package com.kwai.sdk.kbar.zxing;

/**
 * Which decoder a QR scan resumes with: the in-house KBar decoder, the WeChat decoder or the
 * Google one.
 */
public enum QRCodeResumeType {
    KBAR,
    VX,
    GOOGLE
}
