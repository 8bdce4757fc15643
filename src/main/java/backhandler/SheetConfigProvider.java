package backhandler;

/**
 * A back-press handler registered on a GifshowActivity; returns true when it consumed the press.
 */
public interface SheetConfigProvider {

    boolean onBackPressed();
}
