package mediaselect;

/** When the album was last opened for a media selection (System.currentTimeMillis), to drop quick repeats. */
public final class AlbumStarter {
    public static long sLastStartTime;

    private AlbumStarter() {
    }
}
