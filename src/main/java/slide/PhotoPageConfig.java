package slide;

/**
 * How a photo pager shows its list.
 */
public class PhotoPageConfig {
}
