package com.kwai.kve;

/**
 * A photo or video of the album handed to the engine, named by its file.
 */
public interface MediaAsset {
    String getFileName();
}
