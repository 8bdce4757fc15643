/*
 * Host contract for the home feed. It builds a PresenterV2 from a CalraRioContainer and binds
 * presenters. It exposes shown, selected, loading, refreshing and paging flags. It converts a
 * HomeFeedResponse into a list of QPhoto.
 */
package app.host;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.model.response.feed.HomeFeedResponse;

import app.factory.Readiness;
import calrario.tree.CalraRioContainer;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface HomeFeedHost extends Readiness {

    @NotNull
    PresenterV2 createPresenter(@NotNull CalraRioContainer calraRioContainer);

    void bindPresenter(@NotNull PresenterV2 presenter);

    boolean isShown();

    boolean isSelected();

    boolean isLoading();

    boolean isRefreshing();

    boolean hasMore();

    boolean canLoadMore();

    boolean isFirstPage();

    void setTitle(@NotNull String s);

    @NotNull
    String getSource();

    /**
     * Annotated to never return null, so callers can iterate the result without a null check.
     */
    @NotNull
    List<QPhoto> convertToPhotos(boolean flag, @NotNull HomeFeedResponse response);
}
