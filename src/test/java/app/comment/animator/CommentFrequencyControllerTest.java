/*
 * Tests CommentFrequencyController. It allows a show while both a per-interval count and an
 * overall count stay under their caps, and it persists the counts under its key. With the
 * arguments used here, two recorded shows block further shows, and a stored total of 10 blocks
 * them even in a fresh interval.
 */
package app.comment.animator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommentFrequencyControllerTest {

    @Test
    public void twoShowsThisWeekReachTheWeeklyCapAndAreKeptPerKey() {
        CommentFrequencyController guide = new CommentFrequencyController(10, 2, 7, "guide");
        assertTrue(guide.shouldShow());
        guide.recordShow();
        assertTrue(guide.shouldShow());
        guide.recordShow();
        assertFalse(guide.shouldShow());
        // The counts are stored: a new controller for the same key sees them, another key does not.
        assertFalse(new CommentFrequencyController(10, 2, 7, "guide").shouldShow());
        assertTrue(new CommentFrequencyController(10, 2, 7, "other").shouldShow());
    }

    @Test
    public void anOldIntervalStartsAfreshButTheTotalCapStays() {
        // This store writes the record that a controller with key "old" reads, so saved JSON acts
        // directly as past shows.
        CommentFrequencyController.SharedPrefsStore store = new CommentFrequencyController.SharedPrefsStore("old");
        CommentFrequencyController controller = new CommentFrequencyController(10, 2, 7, "old");
        // An interval id of "0" is an old interval, so its intervalCount of 2 no longer counts and
        // a show is allowed.
        store.save("{\"totalCount\":2,\"intervalCount\":2,\"intervalId\":\"0\",\"mIntervalIdFix\":0}");
        assertTrue(controller.shouldShow());
        store.save("{\"totalCount\":10,\"intervalCount\":0,\"intervalId\":\"0\",\"mIntervalIdFix\":0}");
        assertFalse(controller.shouldShow());
        // Unreadable data counts as no record.
        store.save("not json");
        assertTrue(controller.shouldShow());
    }
}
