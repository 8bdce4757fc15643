package album.asset;

import androidx.lifecycle.MutableLiveData;

import model.AlbumHolder;

/**
 * Whether one more item can be picked: selecting is enabled in the holder's config and the
 * selection has not reached its count or length limit.
 */
public final class CanSelectLiveData extends MutableLiveData<Boolean> {
    public final AlbumAssetViewModel viewModel;
    public final AlbumHolder holder;

    public CanSelectLiveData(AlbumAssetViewModel viewModel, AlbumHolder holder, boolean selectEnabled) {
        super(selectEnabled);
        this.viewModel = viewModel;
        this.holder = holder;
    }

    @Override
    public Boolean getValue() {
        Boolean enabled = super.getValue();
        return enabled != null && enabled && holder.getConfig().isSelectEnabled() && viewModel.hasEnoughItems();
    }
}
