package feedfetch;

import com.velbeno.gifshow.detail.jalratra.SlideMediaType;
import com.velbeno.gifshow.entity.QPhoto;

import io.reactivex.functions.Predicate;

/**
 * Whether a photo is of the media type a slide page fetches (a live stream for LIVE).
 */
public final class SlidePhotoPredicate implements Predicate<QPhoto> {
    public final SlideFetchState fetchState;

    public SlidePhotoPredicate(SlideFetchState fetchState) {
        this.fetchState = fetchState;
    }

    @Override
    public boolean test(QPhoto photo) {
        return fetchState.mediaType != SlideMediaType.LIVE || photo.isLiveStream();
    }
}
