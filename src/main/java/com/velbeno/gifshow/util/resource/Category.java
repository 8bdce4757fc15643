package com.velbeno.gifshow.util.resource;

/** A downloadable resource set: its files, fetched from the program's asset host into the scanner's model directory. */
public enum Category {
    /** The KBar detector's model (qrcode_mmu_model). */
    KBAR_MMU("kbar.model");

    public final String[] files;

    Category(String... files) {
        this.files = files;
    }
}
