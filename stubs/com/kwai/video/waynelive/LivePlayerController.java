package com.kwai.video.waynelive;

/**
 * Stand-in for the live player SDK's player controller. No live player runs here.
 */
public interface LivePlayerController {
}
