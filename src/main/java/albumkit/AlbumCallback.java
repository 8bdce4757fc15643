package albumkit;

import android.app.Activity;

import java.util.List;

import editorimage.EditorImageInfo;
import io.reactivex.Observable;
import item.AdapterItem;
import preview.PreviewItem;

/**
 * What the album screen tells its host: the confirmed or picked media, a cancel, and the screen's
 * own state changes. AlbumCallbacks holds the default bodies.
 */
public interface AlbumCallback {

    void onConfirmSelection(List<AdapterItem> selectedList, boolean isOriginal, String photoFrom, String customInfo, String category);

    void onSelectedDataAsResult(List<? extends AdapterItem> selectedList, Activity activity);

    void onPickResult(EditorImageInfo media, String sourcePrefix);

    void onPickCancel();

    void showPopup(boolean z);

    void onAlbumShown();

    void onAlbumDismissed();

    void onSelectionChanged(boolean z, boolean z1);

    void onLoadingChanged(boolean z);

    void onPreviewItem(PreviewItem previewItem);

    boolean interceptBackPressed();

    void onVisibilityChanged(boolean z);

    void onHostAttached(Observable host);
}
