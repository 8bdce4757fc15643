package com.kuaishou.android.live.model;

/**
 * The kind of floating window a live stream plays in.
 */
public enum LiveFloatingWindowType {
    DEFAULT
}
