package com.kwai.live.gzone.tab.bean;

/**
 * Stand-in for the live SDK's game-zone tab state.
 */
public enum LiveGzoneTabState$State {
    INIT, SHOWN, HIDDEN
}
