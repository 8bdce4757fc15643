/*
 * Player source that takes the holder's photo stream, moves emissions onto
 * RouteDefinition.playerScheduler, then maps each photo to CDN URL params through VideoUrlsMapper.
 */
package app.playback.source;

import playerparams.ServiceHolder;

import playersource.SourceProvider;

import io.reactivex.Observable;

import route.RouteDefinition;

public final class PhotoSourceAsync implements SourceProvider {
    public final ServiceHolder context;

    @Override
    public final Observable request() {
        return PlayerSourceUtils.getPhotoObservable(context).observeOn(RouteDefinition.playerScheduler).map(VideoUrlsMapper.INSTANCE);
    }

    public PhotoSourceAsync(ServiceHolder context) {
        this.context = context;
    }
}
