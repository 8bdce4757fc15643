package com.kwai.yoda;

/** A web-container failure with its code. */
public class YodaError extends Exception {
    public final String code;

    public YodaError(String code, String message) {
        super(message);
        this.code = code;
    }
}
