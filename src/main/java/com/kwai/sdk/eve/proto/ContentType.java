/*
 * Maps the integer stored in an event's content-type field to a named kind and back; the event
 * getters turn a null from forNumber into UNRECOGNIZED.
 */
package com.kwai.sdk.eve.proto;

import com.google.protobuf.Internal;

/** What kind of content an event is about. */
public enum ContentType implements Internal.EnumLite {
    UNKNOWN_CONTENT(0),
    PHOTO(1),
    LIVE(2),
    UNRECOGNIZED(-1);

    private final int value;

    ContentType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no wire number, so passing it to ClickEvent's setContentType throws
        // here.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static ContentType forNumber(int value) {
        switch (value) {
            case 0:
                return UNKNOWN_CONTENT;
            case 1:
                return PHOTO;
            case 2:
                return LIVE;
            default:
                return null;
        }
    }
}
