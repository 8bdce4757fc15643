// Stands in for the video player SDK's player states.
package com.kwai.video.wayne.player.main;

public enum PlayerState {
    IDLE,
    PREPARED,
    PLAYING,
    PAUSED,
    RELEASED
}
