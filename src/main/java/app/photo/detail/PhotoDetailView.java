/*
 * Declares what a photo detail page view must provide: binding, updating and dispatching state;
 * creating header, author, footer and action presenters; visibility and view teardown callbacks;
 * and photo position, count and event reporting. It extends Readiness and is deprecated, and it
 * holds no behaviour of its own.
 */
package app.photo.detail;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import app.factory.Readiness;
import app.state3.PairState;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.List;

import pager.FragmentPager;
import tracker.PageTrackerCache;

@Deprecated
public interface PhotoDetailView extends Readiness {

    void bindState(PairState BoundState);

    void unbindState(PairState boundState);

    /**
     * The action must be non-null; dispatchState takes the same action and owner plus an extra
     * value.
     */
    void updateState(@NonNull Object action, Object owner);

    void dispatchState(@NonNull Object action, Object owner, Object extra);

    PresenterV2 createHeaderPresenter(Object parent);

    PresenterV2 createAuthorPresenter(Object parent);

    PresenterV2 createFooterPresenter(Object parent);

    PresenterV2 createActionPresenter();

    /**
     * Takes the tracker cache along with the current index and the total photo count.
     */
    void onItemChanged(PageTrackerCache intent, int currentIndex, int photoCount);

    PageTrackerCache parseIntentParams(Intent intent);

    void onVisible();

    void onInvisible();

    void onDestroyView();

    boolean isAttached();
    Fragment getHostFragment();
    boolean canHandleFragment(Fragment f);

    void resetScroll();
    void setSlideEnabled(boolean enabled);

    List<PresenterV2> createPresenters(FragmentPager fragment);

    boolean isJalraTra();
    int getSourceType();
    int mapPositionToIndex(int slideRealIndex);
    int getCurrentPosition();

    boolean hasMore();
    PairState getActionBarState();

    int getPhotoCount();
    /**
     * The photo list is passed in explicitly together with the adjusted index.
     */
    String buildPhotoTag(int adjustedIndex, List<QPhoto> photoList);

    com.velbeno.gifshow.model.PhotoListModel getPhotoListModel();

    /**
     * Only the photo is marked non-null; action and category carry no such mark.
     */
    void reportPhotoEvent(String action, String category, @NonNull QPhoto photo);
}
