package com.kwai.feature.api.live.base.service.floatelement;

/**
 * Stand-in for the live room's bottom-area status.
 */
public enum BottomAreaStatus {
    SHOWN, HIDDEN
}
