/*
 * Lays out a RecyclerView holding two 100x100 cards inside a 100x400 list. The test then calls an
 * AutoPlayScrollListener's methods directly to feed it a settle, an upward scroll and an idle,
 * instead of really scrolling. Each card logs its callbacks into the shared static EVENTS list, so
 * the expected list fixes both which cards were told and in what order. The listener's callback
 * records every direction it reports.
 */
package app.autoplay.scroll;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import widget.AutoPlayFeedCard;

@RunWith(RobolectricTestRunner.class)
public class AutoPlayScrollListenerTest {

    /**
     * Static and shared by every Card; nothing clears it, so it collects events from every card
     * built in this class.
     */
    static final List<String> EVENTS = new ArrayList<>();

    static final class Card extends View implements AutoPlayFeedCard<String> {
        final List<Listener> listeners = new ArrayList<>();

        /**
         * The view type passed in is the adapter position, so each card logs itself as card0 or
         * card1.
         */
        Card(Context context, int position) {
            super(context);
            listeners.add(new Listener() {
                public void onScroll(int dx, int dy, int direction, int index, int total, int isScrolling) {
                    EVENTS.add("card" + position + " scroll dir=" + direction + " index=" + index + " total=" + total);
                }

                public void onVisibilityChanged(int visibility) {
                    EVENTS.add("card" + position + " state=" + visibility);
                }
            });
        }

        public List<Listener> getListeners() {
            return listeners;
        }
    }

    @Test
    public void scrollAndStopReachTheVisibleCardsAndTheCallback() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                Card card = new Card(parent.getContext(), viewType);
                // Each card is 100 px tall inside a 400 px list, so both cards fit and are laid
                // out as children.
                card.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(card) {
                };
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            // One view type per position, which is how onCreateViewHolder learns the position it
            // builds for.
            public int getItemViewType(int position) {
                return position;
            }

            public int getItemCount() {
                return 2;
            }
        });
        // Measured and laid out by hand, so the cards exist as children before the listener is
        // called.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 400);
        List<Integer> directions = new ArrayList<>();
        AutoPlayScrollListener listener = new AutoPlayScrollListener(0,
                (recyclerView, direction) -> directions.add(direction), 0);

        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_SETTLING);
        // dy of -30 moves toward the top; the expected direction for this scroll is -1.
        listener.onScrolled(list, 0, -30);
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);

        // States 2 and 0 are RecyclerView's SETTLING and IDLE values. The scroll reaches card1
        // first with index 0, then card0 with index 1, both with total 2.
        assertEquals(List.of(
                "card0 state=2", "card1 state=2",
                "card1 scroll dir=-1 index=0 total=2", "card0 scroll dir=-1 index=1 total=2",
                "card0 state=0", "card1 state=0"), EVENTS);
        // The callback fires exactly once, with direction -1.
        assertEquals(List.of(-1), directions);
    }
}
