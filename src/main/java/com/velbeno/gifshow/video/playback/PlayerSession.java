package com.velbeno.gifshow.video.playback;

/**
 * One playback session of the video player; VideoHelper.bindSpeed takes it with its params.
 */
public class PlayerSession {
}
