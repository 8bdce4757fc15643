package com.kwai.library.wolverine.elements.battery.helper;

/**
 * The battery's charge state, as the platform's battery broadcast reports it.
 */
public enum BatteryStatus {
    UNKNOWN,
    CHARGING,
    DISCHARGING,
    NOT_CHARGING,
    FULL
}
