package com.kwai.component.homepage_interface.uxmonitor;

/**
 * The direction a touch gesture is taken to go, decided once per gesture.
 */
public enum GestureType {
    UNKNOWN, LEFT_SLIDE, RIGHT_SLIDE, UP_SLIDE, DOWN_SLIDE
}
