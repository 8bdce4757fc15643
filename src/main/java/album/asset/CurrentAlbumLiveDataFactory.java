package album.asset;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import media.AlbumInfo;

/** Makes the album view model's current-album LiveData, empty (all albums) at first. */
public final class CurrentAlbumLiveDataFactory implements Function0<MutableLiveData<AlbumInfo>> {
    public static final CurrentAlbumLiveDataFactory INSTANCE = new CurrentAlbumLiveDataFactory();

    private CurrentAlbumLiveDataFactory() {
    }

    @Override
    public MutableLiveData<AlbumInfo> invoke() {
        return new MutableLiveData<>();
    }
}
