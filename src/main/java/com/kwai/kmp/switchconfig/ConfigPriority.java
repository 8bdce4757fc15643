package com.kwai.kmp.switchconfig;

/**
 * The layer a switch value was delivered at. A value at HIGH is read before MIDDLE, and MIDDLE
 * before LOW. Its number (getValue) is how an update names the layer across processes.
 */
public enum ConfigPriority {
    HIGH(2),
    MIDDLE(1),
    LOW(0);

    public static final Companion Companion = new Companion();

    private final int value;

    ConfigPriority(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static final class Companion {
    }
}
