// Stands in for the video player SDK's progress listener (a type only; nothing plays on this host).
package com.kwai.video.wayne.player.listeners;

public interface OnProgressChangeListener {
}
