/*
 * Declares a Binder contract for reacting to a photo click, building a dialog result that may be
 * null, and binding or unbinding a PresenterV2. NOOP exposes the one NoOpImpl held in
 * NoOpImpl.INSTANCE.
 */
package app.feed.ui2;

import android.app.Activity;
import android.content.Context;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.entity.QPhoto;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.binder.Binder;
import app.dialog.DialogParams;
import app.dialog.DialogResult;

public interface ActionPresenter extends Binder {
    void onPhotoClick(@NotNull Context context, @NotNull QPhoto photo);

    final class NoOpImpl {
        public static final NoOpImpl INSTANCE = new NoOpImpl();

    }

    @NotNull
    NoOpImpl NOOP = NoOpImpl.INSTANCE;

    /**
     * Callers must check for null before using the result.
     */
    @Nullable
    DialogResult createDialog(@NotNull Activity activity, @NotNull DialogParams params);

    void bindPresenter(@NotNull PresenterV2 presenter);

    void unbindPresenter(@NotNull PresenterV2 presenter);
}
