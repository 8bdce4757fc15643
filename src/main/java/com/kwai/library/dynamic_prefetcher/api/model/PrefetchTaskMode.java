package com.kwai.library.dynamic_prefetcher.api.model;

/** How a prefetch task fetches its video: an HLS stream, an adaptive VOD manifest, or CDN sources. */
public enum PrefetchTaskMode {
    HLS_MODE,
    MANIFEST_MODE,
    MULTI_SOURCE_MODE
}
