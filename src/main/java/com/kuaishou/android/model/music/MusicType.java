package com.kuaishou.android.model.music;

/**
 * The kind of a piece of music, with the code the server and the pages use for it.
 */
public enum MusicType {
    UNKNOWN(0);

    public final int mValue;

    MusicType(int value) {
        mValue = value;
    }
}
