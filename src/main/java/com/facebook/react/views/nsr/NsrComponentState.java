package com.facebook.react.views.nsr;

/**
 * The NSR state a view manager is told of for one of its views. CREATE: the view was made and its
 * props were set by the native pre-render.
 */
public enum NsrComponentState {
    CREATE
}
