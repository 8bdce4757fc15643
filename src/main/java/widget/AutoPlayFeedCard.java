package widget;

import java.util.List;

/**
 * A feed card view that plays by itself while its list scrolls; T is what the card shows. Its
 * listeners hear each scroll and each change of the list's scroll state.
 */
public interface AutoPlayFeedCard<T> {

    List<Listener> getListeners();

    /** Hears the list moving around the card. */
    interface Listener {
        /**
         * direction: 1 down, -1 up, 2 right, -2 left; index: the card's place among the visible
         * cards; isScrolling: 0 while dragged, 1 otherwise.
         */
        void onScroll(int dx, int dy, int direction, int index, int total, int isScrolling);

        /** The list's scroll state (RecyclerView.SCROLL_STATE_*). */
        void onVisibilityChanged(int visibility);
    }
}
