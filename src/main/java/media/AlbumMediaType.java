package media;

/** Which media the album lists. */
public final class AlbumMediaType {
    public static final int ALL = 0;
    public static final int IMAGE = 1;
    public static final int VIDEO = 2;

    private AlbumMediaType() {
    }
}
