package album.asset;

import java.util.List;

import editorimage.EditorImageInfo;
import preload.Preloader;

/** Hands the preloader's loaded media list on to the album view model: loaded, no longer loading, and its size. */
public final class SelectListenerAdapter implements Preloader.Listener {
    public final AlbumAssetViewModel viewModel;

    public SelectListenerAdapter(AlbumAssetViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onMediaLoaded(List<EditorImageInfo> mediaList) {
        viewModel.loaded = true;
        viewModel.getLoadingLiveData().postValue(Boolean.FALSE);
        viewModel.getSizeLiveData().postValue(mediaList.size());
    }
}
