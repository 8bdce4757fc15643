// Stands in for the video player SDK's subtitle-info listener (a type only; no subtitles load here).
package com.kwai.video.wayne.player.subtitle;

public interface ISubtitleInfoListener {
}
