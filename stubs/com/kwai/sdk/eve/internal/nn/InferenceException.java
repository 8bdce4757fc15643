package com.kwai.sdk.eve.internal.nn;

/**
 * Stand-in for the on-device inference SDK: a model run that failed.
 */
public class InferenceException extends Exception {
    public InferenceException(String message) {
        super(message);
    }
}
