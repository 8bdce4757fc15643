package sharecallback;

/**
 * Told how an IM share of some content ended.
 */
public interface ShareResultListener {
}
