package menu;

import android.app.Activity;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The state of an activity's side menu: whether it is open, requests to show or hide it, its
 * state changes, and the listeners of its panel.
 */
public final class MenuStore {
    private static final Map<Activity, MenuStore> STORES = new WeakHashMap<>();

    /** Requests to open the menu (the value: with animation). */
    public final PublishSubject<Boolean> showEvents = PublishSubject.create();
    /** Requests to close the menu (the value: with animation). */
    public final PublishSubject<Boolean> hideEvents = PublishSubject.create();
    /** The menu opened (true) or closed (false). */
    public final PublishSubject<Boolean> stateEvents = PublishSubject.create();
    public final List<SlidingPaneLayout.PanelSlideListener> listeners = new ArrayList<>();
    private boolean opened;

    private MenuStore() {
    }

    public static synchronized MenuStore get(Activity activity) {
        MenuStore store = STORES.get(activity);
        if (store == null) {
            store = new MenuStore();
            STORES.put(activity, store);
        }
        return store;
    }

    public boolean isOpened() {
        return opened;
    }

    /** Marks the menu open or closed and tells the state listeners. */
    public void setOpened(boolean opened) {
        if (this.opened != opened) {
            this.opened = opened;
            stateEvents.onNext(opened);
        }
    }

    public void open(boolean animate) {
        showEvents.onNext(animate);
    }

    /** Asks an open menu to close; false when it was not open. */
    public boolean close(boolean animate) {
        if (!opened) {
            return false;
        }
        hideEvents.onNext(animate);
        return true;
    }
}
