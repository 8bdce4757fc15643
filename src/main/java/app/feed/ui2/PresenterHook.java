/*
 * Readiness hook called with a non-null PresenterV2 and a String keypath that may be null.
 */
package app.feed.ui2;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.factory.Readiness;

public interface PresenterHook extends Readiness {
    void onPresenterBind(@NotNull PresenterV2 presenter, @Nullable String keypath);
}
