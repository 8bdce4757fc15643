package slide;

/**
 * Where a photo pager starts in its list.
 */
public class SlideContext {
}
