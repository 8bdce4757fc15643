package preview;

/**
 * One media item shown on the album's preview page.
 */
public class PreviewItem {
}
