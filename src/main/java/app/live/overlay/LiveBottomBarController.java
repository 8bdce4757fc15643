/*
 * Declares a Readiness contract for the live bottom bar. It exposes the bar's PanelState,
 * presenter and HomeTabItem model, and lets callers show, update and hide the bar.
 */
package app.live.overlay;

import android.app.Activity;

import com.kuaishou.android.model.feed.LiveStreamFeed;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import app.factory.Readiness;

import app.home3.HomeTabItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import panel.PanelItem;

import state.PanelState;

public interface LiveBottomBarController extends Readiness {

    @Nullable
    PanelState getBottomBarState();

    boolean isBottomBarVisible(@NotNull LiveStreamFeed feed);

    @NotNull
    PresenterV2 getBottomBarPresenter();

    void showBottomBar(@NotNull Activity activity);

    void updateBottomBar(@NotNull Activity activity, @NotNull PanelItem feed, int index);

    @NotNull
    HomeTabItem getBottomBarModel();

    void hideBottomBar();
}
