package com.kwai.kve;

/**
 * The kind of album a smart edit task picks its assets for; the engine's config takes it as is.
 */
public enum AlbumType {
}
