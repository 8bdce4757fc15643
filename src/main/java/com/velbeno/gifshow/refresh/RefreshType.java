package com.velbeno.gifshow.refresh;

/**
 * What started a list refresh.
 */
public enum RefreshType {
    INIT,
    PULL_DOWN,
    LOAD_MORE
}
