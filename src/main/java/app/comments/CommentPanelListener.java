/*
 * Tears down a comment TabsPanel once the panel reports that it is no longer open, and passes size
 * and full-screen events on to PanelListenerDefaults. Every collaborator comes through the
 * constructor and is kept in final fields. Only the activity, back-press handler, panel,
 * container, panel view and fragment are used here. Teardown runs on each
 * onOpenStateChanged(false) call, so a repeated close repeats every step.
 */
package app.comments;

import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kuaishou.android.model.mix.QComment;
import com.kwai.component.tabs.panel.TabsPanel;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.comment.fragment.CommentsFragment;

import app.comment.panel.CommodityDetailPackage;
import app.comment.panel.FullScreenCallback;
import app.comment.panel.PanelListenerDefaults;
import app.comment.tracker.CommentPageTracker;

import backhandler.SheetConfigProvider;

import java.util.Objects;

public class CommentPanelListener implements CommodityDetailPackage {
    public final GifshowActivity activity;
    public final SheetConfigProvider backPressHandler;
    public final TabsPanel panel;
    public final ViewGroup container;
    public final FrameLayout panelView;
    public final CommentsFragment commentsFragment;
    public final long openTime;
    public final QComment comment;
    public final boolean fullScreen;

    public CommentPanelListener(GifshowActivity activity, SheetConfigProvider backPressHandler, TabsPanel panel, ViewGroup container, FrameLayout panelView, CommentsFragment commentsFragment, long openTime, QComment commentInfo, boolean fullScreen) {
        this.activity = activity;
        this.backPressHandler = backPressHandler;
        this.panel = panel;
        this.container = container;
        this.panelView = panelView;
        this.commentsFragment = commentsFragment;
        this.openTime = openTime;
        this.comment = commentInfo;
        this.fullScreen = fullScreen;
    }

    @Override
    public void onOpenStateChanged(boolean opened) {
        // When PatchProxy reports that it handled the call, none of the teardown below runs.
        if (PatchProxy.applyVoidBoolean(CommentPanelListener.class, "1", this, opened)) {
            return;
        }
        // An open needs no work here. A close (false) first unregisters the back-press handler so
        // back presses stop reaching the panel, then destroys the panel, then detaches its view
        // from the container.
        if (!opened) {
            activity.removeBackPressHandler(backPressHandler);
            panel.destroy();
            container.removeView(panelView);
            // Closing requires the fragment to have a page tracker: if getPageTracker returns
            // null, Objects.requireNonNull throws NullPointerException after the panel is already
            // gone.
            Objects.requireNonNull(commentsFragment.getPageTracker());
            CommentPageTracker pageConfig = commentsFragment.getPageTracker();
            SystemClock.elapsedRealtime();
            Objects.requireNonNull(pageConfig);
        }
    }

    @Override
    public void onPanelSizeChanged(int width, int height, int topHeight, float panelHeightPercent, int panelMinHeight) {
        PanelListenerDefaults.onPanelSizeChanged(this, width, height, topHeight, panelHeightPercent, panelMinHeight);
    }

    @Override
    public void onFullScreenChanged(boolean isFullScreen, FullScreenCallback listener) {
        PanelListenerDefaults.onFullScreenChanged(this, isFullScreen, listener);
    }
}
