package tkview;

/**
 * The view that a TK template renders into, as app/view hands it to a ViewListener.
 */
public interface TkViewCallback {
}
