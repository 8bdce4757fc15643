package com.kwai.kve;

/**
 * Decodes the frames of the assets a smart edit task reads.
 */
public interface Decoder {
}
