package com.kwai.feature.post.api.music.data;

/** Where a chosen music track came from (the music panel, an upload...), passed along with it. */
public class MusicSource {
}
