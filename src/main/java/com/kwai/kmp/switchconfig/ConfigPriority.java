package com.kwai.kmp.switchconfig;

/**
 * The layer a switch value was delivered at. A value at HIGH is read before MIDDLE, and MIDDLE
 * before LOW.
 */
public enum ConfigPriority {
    HIGH,
    MIDDLE,
    LOW
}
