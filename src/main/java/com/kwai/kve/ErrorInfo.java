package com.kwai.kve;

/**
 * The outcome of an engine call. A new ErrorInfo reports no error.
 */
public class ErrorInfo {
    public ErrorCode mErrorCode = ErrorCode.OK;

    public ErrorCode getErrorCode() {
        return mErrorCode;
    }

    public enum ErrorCode {
        OK
    }
}
