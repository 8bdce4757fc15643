// Stands in for the video player SDK's cache-progress callback (com.kwai.video.cache): a type
// only; no media is cached on this host.
package com.kwai.video.cache;

public interface AwesomeCacheCallback {
}
