package com.velbeno.gifshow.util.resource;

/** A downloadable resource set: its files, fetched from the program's asset host into the scanner's model directory. */
public enum Category {
    /** The KBar detector's model (qrcode_mmu_model). */
    KBAR_MMU("kbar.model"),
    /** The player's adaptive-bitrate models, for HLS and for MP4 videos. */
    MAGIC_YCNN_PLAYER_HLS_ABR("ycnn_player_hls_abr.model"),
    MAGIC_YCNN_PLAYER_MP4_ABR("ycnn_player_mp4_abr.model");

    public final String[] files;

    Category(String... files) {
        this.files = files;
    }

    /** The folder that holds the set's files once downloaded. */
    public String getResourceDir() {
        return app.qrcode.engine.ModelDownloader.modelFile.getParentFile().getAbsolutePath();
    }
}
