/*
 * Maps the integer stored in an event's image-type field to a named kind and back; the event
 * getters turn a null from forNumber into UNRECOGNIZED.
 */
package com.kwai.sdk.eve.proto;

import com.google.protobuf.Internal;

/** Whether the content shows a video or still images. */
public enum ImageType implements Internal.EnumLite {
    UNKNOWN_IMAGE(0),
    VIDEO(1),
    IMAGE(2),
    UNRECOGNIZED(-1);

    private final int value;

    ImageType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static ImageType forNumber(int value) {
        switch (value) {
            case 0:
                return UNKNOWN_IMAGE;
            case 1:
                return VIDEO;
            case 2:
                return IMAGE;
            // Any other number, such as 3 or -1, gives null rather than UNRECOGNIZED.
            default:
                return null;
        }
    }
}
