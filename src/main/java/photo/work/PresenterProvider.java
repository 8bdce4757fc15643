/*
 * Supplies MVP presenters by index, where presenterAt may return null, plus a main presenter that
 * is declared non-null. HOLDER refers to the single Holder.INSTANCE shared by all implementers.
 */
package photo.work;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PresenterProvider {
    @NotNull
    PresenterProvider.Holder HOLDER = Holder.INSTANCE;

    @Nullable
    PresenterV2 presenterAt(int index);

    @NotNull
    PresenterV2 mainPresenter();

    public static final class Holder {
        public static final Holder INSTANCE = new Holder();
    }
}
