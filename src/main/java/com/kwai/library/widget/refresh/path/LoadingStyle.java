package com.kwai.library.widget.refresh.path;

/** Spinner colours: gray on light pages, white and dark gray on dark ones, a gradient of two. */
public enum LoadingStyle {
    GRAY(0xFF9C9C9C),
    GRADIENT(0xFFFF5000, 0xFFFFB000),
    WHITE(0xFFFFFFFF),
    GRAY_DARK(0xFF5C5C5C);

    public final int[] colors;

    LoadingStyle(int... colors) {
        this.colors = colors;
    }
}
