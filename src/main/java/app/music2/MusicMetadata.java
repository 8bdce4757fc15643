/*
 * Plain mutable holder for a track's identity, display text, duration in milliseconds, cover and
 * lyrics references, favorite flag, and request, exposure and source tags. Every String field may
 * be null.
 */
package app.music2;

import org.jetbrains.annotations.Nullable;

public final class MusicMetadata {
    @Nullable
    public String musicId;
    @Nullable
    public String musicName;
    @Nullable
    public String artistName;
    @Nullable
    public String tag;
    public long durationMs;
    @Nullable
    public String coverUrl;
    @Nullable
    public String lyricsId;
    @Nullable
    public String lyricsText;
    @Nullable
    public String lyricsUrl;
    public boolean favorite;
    @Nullable
    public String requestId;
    @Nullable
    public String exposeTag;
    @Nullable
    public String source;


    public final void setExposeTag(@Nullable String exposeTag) {
        this.exposeTag = exposeTag;
    }
}
