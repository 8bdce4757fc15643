package com.kwai.flash;

/**
 * The boot-phase scheduler's vocabulary: the phases a scene passes through, where a task runs and
 * how urgent it is.
 */
public final class Flash {
    private Flash() {}

    /** The phases, in the order a scene passes through them. */
    public enum State {
        BOOT_START, BOOT_END, BOOT_IDLE, CLEAN
    }

    /** MAIN runs on the UI thread, BACKGROUND on the task pool. */
    public enum Type {
        MAIN, BACKGROUND
    }

    /** In rising order: a later constant is more urgent. */
    public enum Priority {
        LOW, NORMAL, HIGH
    }
}
