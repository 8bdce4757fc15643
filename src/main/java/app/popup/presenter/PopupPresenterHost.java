/*
 * Host contract for popup presenters: it reports whether a popup type is shown, binds and unbinds
 * PresenterV2 instances, manages PopupListener registrations and forwards link, share-dialog and
 * tag actions, while also serving as a Readiness and a ViewModelStoreOwner.
 */
package app.popup.presenter;

import android.app.Activity;

import androidx.lifecycle.ViewModelStoreOwner;

import app.factory.Readiness;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import listener.PopupListener;

import org.jetbrains.annotations.NotNull;

public interface PopupPresenterHost extends Readiness, ViewModelStoreOwner {

    boolean isShown(@NotNull String popupType);

    void bindPresenter(@NotNull PresenterV2 presenter);

    void unbindPresenter(@NotNull PresenterV2 presenter);

    void addListener(@NotNull PopupListener listener);

    void removeListener(@NotNull PopupListener listener);

    void openLink(@NotNull Activity activity, @NotNull String url);

    void openShareDialog(@NotNull Activity activity, @NotNull String title, @NotNull String imageUrl);

    void onTagSelected(@NotNull String tag);

}
