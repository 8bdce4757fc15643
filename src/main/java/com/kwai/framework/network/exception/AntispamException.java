package com.kwai.framework.network.exception;

/** A request the server's anti-spam check refused. */
public class AntispamException extends Exception {
    public AntispamException(String message) {
        super(message);
    }
}
