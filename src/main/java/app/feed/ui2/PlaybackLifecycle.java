/*
 * Readiness contract with background and foreground callbacks, a photo-list update taking a force
 * flag, presenter binding and adding, and an isPlaying query.
 */
package app.feed.ui2;

import com.smile.gifmaker.mvps.presenter.PresenterNode;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.ArrayList;

import app.factory.Readiness;

public interface PlaybackLifecycle extends Readiness {
    void onBackground();

    void onPhotosUpdated(ArrayList<QPhoto> photos, boolean force);

    void bindPresenter(PresenterV2 presenter);

    void onForeground();

    void addPresenter(PresenterNode presenter);

    boolean isPlaying();
}
