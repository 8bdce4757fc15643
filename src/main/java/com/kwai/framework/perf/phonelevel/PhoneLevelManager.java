package com.kwai.framework.perf.phonelevel;

/**
 * The device's performance level; a low-end phone gets lighter start-up work.
 */
public interface PhoneLevelManager {
    boolean isLowPhone();
}
