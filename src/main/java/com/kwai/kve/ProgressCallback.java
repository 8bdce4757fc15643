package com.kwai.kve;

/**
 * Told how far a smart edit task has come.
 */
public interface ProgressCallback {
}
