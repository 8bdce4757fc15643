/*
 * Player source that maps each photo from the holder's stream to UrlSource params via UrlsMapper,
 * on whichever thread the upstream emits.
 */
package app.playback.source;

import playerparams.ServiceHolder;

import playersource.SourceProvider;

import io.reactivex.Observable;

public final class PhotoSourceRequest implements SourceProvider {
    public final ServiceHolder context;

    @Override
    public final Observable request() {
        return PlayerSourceUtils.getPhotoObservable(context).map(UrlsMapper.INSTANCE);
    }

    public PhotoSourceRequest(ServiceHolder context) {
        this.context = context;
    }
}
