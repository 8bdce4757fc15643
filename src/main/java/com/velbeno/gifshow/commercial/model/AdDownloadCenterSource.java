package com.velbeno.gifshow.commercial.model;

/**
 * Where the ad download center is opened from.
 */
public enum AdDownloadCenterSource {
}
