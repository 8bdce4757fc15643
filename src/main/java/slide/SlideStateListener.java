package slide;

/** Told of a list page's slide state. */
public interface SlideStateListener {
}
