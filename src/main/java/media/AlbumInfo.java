package media;

/** One album (folder) of the device's media: its id and its folder path. */
public class AlbumInfo {
    private final String albumId;
    private final String path;

    public AlbumInfo(String albumId, String path) {
        this.albumId = albumId;
        this.path = path;
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getPath() {
        return path;
    }
}
