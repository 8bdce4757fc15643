package app.feed.ui2;

import android.view.View;

import com.kuaishou.android.model.ads.PhotoAdvertisement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.factory.Readiness;

/**
 * Handles ad tracking and clicks
 */
public interface AdTrackClickHandler extends Readiness {

    /**
     * Called when ad track is clicked
     *
     * @param track       ad track data
     * @param duration    track duration
     * @param view        source view
     * @param adPageEvent ad page event
     * @param callback    result callback
     * @return true if handled
     */
    boolean onAdTrackClick(@NotNull PhotoAdvertisement.Track track, int duration, @Nullable View view, int adPageEvent, @NotNull DownloadResultCallback callback);
}
