package com.velbeno.plugin.kwaitoken.exception;

/** A share-token step failed: code 0 for an unsupported platform, 1 when the app could not start. */
public class KwaiTokenException extends Exception {
    public final int mCode;

    public KwaiTokenException(int code, String message) {
        super(message);
        this.mCode = code;
    }

    public KwaiTokenException(int code, Throwable cause) {
        super(cause);
        this.mCode = code;
    }
}
