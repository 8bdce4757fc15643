/*
 * Contract for AFK queries: synchronous checks of the current level and the video-play flag, AFK
 * time between two timestamps overall or within one level, and Observable streams for status and
 * level.
 */
package afk.detector;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public interface AfkDetector {

    boolean isAfkLevel(@NotNull String afkLevel);

    @NotNull
    Observable<Object> observeAfkStatus();

    @NotNull
    Observable<Object> observeAfkLevel();

    @NotNull
    String getAfkLevel();

    @NotNull
    Observable<Object> observeAfkLevelFor(@NotNull String afkLevel);


    boolean isAfkVideoPlay();

    long getAfkTime(long afkBeginTime, long afkEndTime);

    long getAfkTimeInLevel(long afkBeginTime, long afkEndTime, @NotNull String afkLevel);
}
