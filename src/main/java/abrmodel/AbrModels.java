package abrmodel;

/**
 * Owner of the hooks that may supply the player's adaptive-bitrate model paths (HLS and MP4);
 * with no patch, app.playback.source.PlayerSourceUtils reads them from the downloaded resources.
 */
public final class AbrModels {
    private AbrModels() {
    }
}
