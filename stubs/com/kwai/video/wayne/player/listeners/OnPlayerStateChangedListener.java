// Stands in for the video player SDK's player-state listener: told each state the player enters.
package com.kwai.video.wayne.player.listeners;

import com.kwai.video.wayne.player.main.PlayerState;

public interface OnPlayerStateChangedListener {
    void onStateChanged(PlayerState state);
}
