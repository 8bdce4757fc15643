/*
 * Declares a Readiness contract with eight methods. They cover ViewHost removal and selection,
 * removing, adding and refreshing presenters across PresenterNode, PresenterGroup and PresenterV2,
 * a Planner factory taking an int type and two flags, and an item list of unknown element type
 * taken from a DispatcherContext.
 */
package app.feed.ui2;

import com.smile.gifmaker.mvps.presenter.PresenterGroup;
import com.smile.gifmaker.mvps.presenter.PresenterNode;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import java.util.ArrayList;

import app.dispatch.DispatcherContext;
import app.factory.Readiness;
import app.planner.Planner;
import view.binding.ViewHost;

public interface ListFeedCallbacks extends Readiness {
    void onRemove(ViewHost holder);

    Planner createPlanner(int type, boolean sticky, boolean cancelable);

    void removePresenter(PresenterNode presenter);

    void addView(PresenterGroup presenter);

    void onSelect(ViewHost holder, boolean expand, boolean refresh);

    void onRefresh(PresenterNode presenter, boolean animate, boolean forceRefresh);

    ArrayList<?> getItems(DispatcherContext dispatcherContext);

    PresenterV2 getPresenter();
}
