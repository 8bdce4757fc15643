package com.kwai.sdk.eve.internal.common.models;

/**
 * Stand-in for the on-device inference SDK: an inference cancelled before it ended.
 */
public class InferenceCanceled extends Exception {
    public InferenceCanceled(String message) {
        super(message);
    }
}
