package com.kuaishou.krn.utils;

/**
 * Whether KRN pages show a watermark, and how often it is redrawn (s).
 */
public final class WatermarkConfig {
    public static Boolean enabled = Boolean.FALSE;
    public static int interval;

    private WatermarkConfig() {
    }
}
