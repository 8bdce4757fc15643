package callback;

import bubble.BubblePopup;
import bubble2.BubbleBuilder;

/**
 * A guide bubble that shows a page (cacheStats) in a BubblePopup. DispatchTask dismisses it with
 * a code through the popup; PauseAndReleaseTask pauses and ends the page.
 */
public class PageMetrics {
    public final BubbleBuilder bubble;
    public BubblePopup bubblePopup;
    public CacheStats cacheStats;
    private final State state = new State();

    public static final class State {
        /** What the bubble shows now; cleared on release. */
        public Object current;
    }

    public PageMetrics(BubbleBuilder bubble, CacheStats page) {
        this.bubble = bubble;
        this.cacheStats = page;
    }

    public State getState() {
        return state;
    }

    /** Makes the bubble's popup when it has none yet. */
    public void prepare(PageMetrics player) {
        if (player.bubblePopup == null) {
            player.bubblePopup = new BubblePopup(player.bubble).build();
        }
    }

    /** Dismisses the bubble with the code, or releases it when it has no popup. */
    public void dismiss(Integer code) {
        new DispatchTask(this, code).invoke();
    }

    public void release() {
        new PauseAndReleaseTask(this).invoke();
    }
}
