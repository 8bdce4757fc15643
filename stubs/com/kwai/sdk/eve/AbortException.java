package com.kwai.sdk.eve;

/**
 * Stand-in for the on-device inference SDK: an inference stopped on purpose.
 */
public class AbortException extends Exception {
    public AbortException(String message) {
        super(message);
    }
}
