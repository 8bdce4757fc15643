/*
 * Decides whether a bundle may be preloaded for a given preload source.
 */
package kop.download;

import com.kwai.kop.model.KopPreloadSource;

import org.jetbrains.annotations.NotNull;

public interface PreloadChecker {
    boolean canPreload(
        @NotNull KopPreloadSource kopPreloadSource,
        @NotNull String bundleId
    );
}
