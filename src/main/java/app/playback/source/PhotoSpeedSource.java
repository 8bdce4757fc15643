/*
 * Player source that maps the holder's photo stream to speed info; each request builds a new
 * SpeedInfoMapper holding the same holder it streams from.
 */
package app.playback.source;

import playerparams.ServiceHolder;

import playersource.SourceProvider;

import io.reactivex.Observable;

public final class PhotoSpeedSource implements SourceProvider {
    public final ServiceHolder context;

    @Override
    public final Observable request() {
        ServiceHolder holder = context;
        return PlayerSourceUtils.getPhotoObservable(holder).map(new SpeedInfoMapper(holder));
    }

    public PhotoSpeedSource(ServiceHolder context) {
        this.context = context;
    }
}
