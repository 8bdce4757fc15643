package com.kwai.video.netdetection.eveinterface;

/**
 * Stand-in for the video player SDK's network-detection result sink: the player that eve results
 * are reported to.
 */
public interface EveResultPlayerInterface {
}
