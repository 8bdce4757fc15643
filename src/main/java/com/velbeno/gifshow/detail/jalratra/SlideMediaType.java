package com.velbeno.gifshow.detail.jalratra;

/**
 * Which items a slide (swipe) page fetches: all of them, or live streams only.
 */
public enum SlideMediaType {
    ALL,
    LIVE
}
