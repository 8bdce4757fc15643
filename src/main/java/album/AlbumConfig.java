package album;

/** The album's settings from the post plugin. */
public class AlbumConfig {
}
