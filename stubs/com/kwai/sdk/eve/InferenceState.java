package com.kwai.sdk.eve;

/**
 * Stand-in for the on-device inference SDK: how an inference ended.
 */
public enum InferenceState {
    SUCCESS, CANCEL, ABORT, ERROR
}
