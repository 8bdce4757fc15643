/*
 * Turns each emission into a fresh AnalyticsHub.SpeedInfo whose info comes from
 * PhotoUrlUtils.getSpeedInfo, so every emission of one mapper yields info for the same photo held
 * at construction.
 */
package app.playback.source;

import com.velbeno.gifshow.entity.QPhoto;

import io.reactivex.functions.Function;

import photourl.PhotoUrlUtils;

import playerparams.ServiceHolder;

import playersource.AnalyticsHub;

public final class SpeedInfoMapper implements Function {
    public final ServiceHolder context;

    @Override
    public final Object apply(Object o) {
        ServiceHolder holder = context;
        QPhoto photoItem = (QPhoto) o;
        AnalyticsHub.SpeedInfo speedInfo = new AnalyticsHub.SpeedInfo();
        // built from the holder's photo, not the emitted one
        speedInfo.info = PhotoUrlUtils.getSpeedInfo(holder.photo);
        return speedInfo;
    }

    public SpeedInfoMapper(ServiceHolder context) {
        this.context = context;
    }
}
