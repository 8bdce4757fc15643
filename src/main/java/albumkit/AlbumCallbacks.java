/*
 * Gives empty static default bodies for AlbumCallback methods; each takes the callback as its
 * first argument and ignores it.
 */
package albumkit;

import java.util.List;

import io.reactivex.Observable;
import item.AdapterItem;
import preview.PreviewItem;

/**
 * Default bodies of AlbumCallback: they do nothing, and the back press is not intercepted.
 */
public final class AlbumCallbacks {

    private AlbumCallbacks() {
    }

    /**
     * Forwarding here drops the confirmed picks, so an implementation that needs them must handle
     * onConfirmSelection itself.
     */
    public static void onConfirmSelection(AlbumCallback callback, List<AdapterItem> selectedList, boolean isOriginal,
            String photoFrom, String customInfo, String category) {
    }

    public static void onPickCancel(AlbumCallback callback) {
    }

    public static void onAlbumShown(AlbumCallback callback) {
    }

    public static void onAlbumDismissed(AlbumCallback callback) {
    }

    public static void onSelectionChanged(AlbumCallback callback, boolean z, boolean z1) {
    }

    public static void onLoadingChanged(AlbumCallback callback, boolean loading) {
    }

    public static void onPreviewItem(AlbumCallback callback, PreviewItem previewItem) {
    }

    public static boolean interceptBackPressed(AlbumCallback callback) {
        return false;
    }

    public static void onVisibilityChanged(AlbumCallback callback, boolean visible) {
    }

    /**
     * The host observable is not subscribed to.
     */
    public static void onHostAttached(AlbumCallback callback, Observable host) {
    }
}
