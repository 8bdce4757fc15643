package com.kwai.bridge.exception;

/**
 * Thrown by a bridge to fail its call with its own code, message and extra; the invoker hands them
 * to the callback and reports nothing.
 */
public class BridgeInvokeException extends RuntimeException {
    private final int errorCode;
    private final String errorMessage;
    private final Object extra;

    public BridgeInvokeException(int errorCode, String errorMessage, Object extra) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.extra = extra;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Object getExtra() {
        return extra;
    }
}
