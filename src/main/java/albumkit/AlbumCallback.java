package albumkit;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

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

    void onLoadingChanged(boolean loading);

    void onPreviewItem(PreviewItem previewItem);

    boolean interceptBackPressed();

    void onVisibilityChanged(boolean visible);

    void onHostAttached(Observable host);

    /** The album page returns its picks (the page was opened for a result). */
    default void onSelectFinished(List<AdapterItem> selectedList, FragmentActivity activity) {
        onSelectedDataAsResult(selectedList, activity);
    }

    /** Next was tapped on the album page: the picks, whether they need converting, and where the page came from. */
    default void onConfirm(List<AdapterItem> selectedList, boolean needConvert, int sourceIndex, String sourceType, String pageUri) {
        onConfirmSelection(selectedList, needConvert, sourceType, pageUri, String.valueOf(sourceIndex));
    }

    /** The preview page of the picks opens. */
    default void onOpenPreview() {
    }

    /** One item is shown on the preview page. */
    default void onItemPreview(EditorImageInfo media, int sourceIndex) {
    }
}
