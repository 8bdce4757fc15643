package com.facebook.react.views.text;

/**
 * Stand-in for the React Native fork's span kinds of an NSR text (react-android is not served).
 * A saved span entry names its kind by ordinal; UNSET spans are given by name and left to the view
 * manager.
 */
public enum SpanType {
    UNSET,
    COLOR,
    BACKGROUND_COLOR,
    ABSOLUTE_SIZE,
    CUSTOM_LETTER_SPACING,
    CUSTOM_LINE_HEIGHT,
    CUSTOM_STYLE,
    UNDER_LINE,
    STRIKETHROUGH,
    TEXT_INLINE_VIEW,
    SHADOW_STYLE
}
