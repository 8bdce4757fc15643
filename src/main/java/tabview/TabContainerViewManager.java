package tabview;

import androidx.core.view.a_2;

import app.viewpager2.PagerApi;

/**
 * Applies a container tab's settings (swipe, scroll strategy, background) to the container's
 * pager view, the view that holds the tab pages.
 */
public class TabContainerViewManager {
    public final a_2 containerView;

    public TabContainerViewManager(PagerApi pager) {
        this.containerView = (a_2) pager.getView();
    }
}
