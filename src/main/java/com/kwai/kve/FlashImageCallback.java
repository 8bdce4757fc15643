package com.kwai.kve;

/**
 * Told of the flash images a smart edit task picks.
 */
public interface FlashImageCallback {
}
