package com.velbeno.gifshow.video.playback;

/**
 * The parameters a playback session is started with; VideoHelper.bindSpeed takes them.
 */
public class PlayerParams {
}
