// Stands in for the video player SDK's loading listener (a type only; nothing loads on this host).
package com.kwai.video.wayne.player.listeners;

public interface OnPlayerLoadingChangedListener {
}
