package albumlaunch;

import java.util.Locale;

/** Opens the album for a result: its request code, and durations as the album's alerts show them. */
public final class AlbumLauncher {
    public static final AlbumLauncher INSTANCE = new AlbumLauncher();

    public static final int REQUEST_CODE = 1001;

    private AlbumLauncher() {
    }

    /** A duration in ms as minutes and seconds, e.g. 60000 as "01:00". */
    public String formatDuration(long durationMs) {
        long seconds = durationMs / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
