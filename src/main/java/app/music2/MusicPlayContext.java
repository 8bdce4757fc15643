/*
 * Read-only view of a track being played: its Music, title, artist, lyrics, karaoke state and
 * score, and timing values in milliseconds. It can also copy itself into an Intent through
 * attachToIntent.
 */
package app.music2;

import android.content.Intent;

import com.kuaishou.android.model.music.Music;
import com.kwai.components.feedmodel.feed.KaraokeScoreInfo;
import com.velbeno.gifshow.model.Lyrics;

/**
 * 音乐播放上下文
 */
public interface MusicPlayContext {

    int getDurationMs();

    String getTitle();

    String getArtistName();

    boolean isKaraoke();

    int getStartTimeMs();

    KaraokeScoreInfo getKaraokeScoreInfo();

    int getEndTimeMs();

    int getPosition();

    Music getMusic();

    void attachToIntent(Intent intent);

    Lyrics getLyrics();

}
