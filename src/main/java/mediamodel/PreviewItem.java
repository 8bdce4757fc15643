package mediamodel;

/**
 * A media item that the album screen opens in its preview.
 */
public class PreviewItem {
}
