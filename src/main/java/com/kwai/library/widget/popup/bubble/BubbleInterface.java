package com.kwai.library.widget.popup.bubble;

/**
 * A bubble: a popup that points at an anchor, placed on one side of it.
 */
public interface BubbleInterface {

    /** The side of the anchor that the bubble shows on. */
    enum Position {
        LEFT,
        TOP,
        RIGHT,
        BOTTOM
    }
}
