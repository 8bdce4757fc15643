package com.kwai.feature.post.api.music.interfaces;

/**
 * The cloud-music helper that the music panel host plugin, loaded at run time, gives.
 */
public interface CloudMusicHelper {
}
