package com.kwai.middleware.azeroth.net.response;

/** A failed middleware API call, with what made it fail. */
public class AzerothApiError extends Exception {
    public AzerothApiError(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
