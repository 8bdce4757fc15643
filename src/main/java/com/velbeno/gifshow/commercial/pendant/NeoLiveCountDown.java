package com.velbeno.gifshow.commercial.pendant;

/**
 * The count-down pendant of a live room, made for one scene (LiveStreamFeedController.createCountDown).
 */
public class NeoLiveCountDown {

    /** Where the count-down shows. */
    public enum SCENE {
    }
}
