package com.dtf.face;

/**
 * Stand-in for the vendor face SDK's verification states.
 */
public enum WorkState {
    INIT
}
