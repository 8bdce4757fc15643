package model.cdn;

import gi.c_2;

import java.io.Serializable;

public class MusicMuteInfo implements Serializable {
    /**
     * Changing this value breaks deserialization of instances serialized earlier.
     */
    public static final long serialVersionUID = 2708687663027852091L;

    @c_2("isMusicMuted")
    public boolean mIsNeedMuted;
}
