/*
 * Classifies a BaseFeed as a photo or an ad, reacts to photo clicks, and exposes selection as a
 * SelectionSubject of Boolean. It can also build an action view for a QPhoto, which may be null.
 */
package app.host;

import android.app.Activity;
import android.view.View;

import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.entity.QPhoto;

import app.factory.Readiness;
import app.subject.SelectionSubject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PhotoActionHost extends Readiness {

    @NotNull
    SelectionSubject<Boolean> observeSelected();

    boolean isPhotoFeed(@NotNull BaseFeed feed);

    boolean isAd(@NotNull BaseFeed feed);

    void onPhotoClicked(@NotNull QPhoto photo);

    @Nullable
    View createActionView(
            @NotNull Activity activity, @NotNull QPhoto photo, @Nullable ResultCallback callback);

    /**
     * Single-method callback handed to createActionView that receives one boolean. The caller may
     * pass null instead of a callback.
     */
    interface ResultCallback {
        void onResult(boolean enabled);
    }
}
