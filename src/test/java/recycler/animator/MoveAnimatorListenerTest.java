/*
 * Runs a CommentItemAnimator through one move and one change on real views in a Robolectric
 * activity, then advances the main looper until the animations end. It checks that view properties
 * reach their resting values and that both tracking lists are empty. It also checks that the
 * animator is no longer running and that onAllDone fired once per finished holder.
 */
package recycler.animator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.comment.animator.CommentItemAnimator;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoveAnimatorListenerTest {

    @Test
    public void endedMoveAndChangeAreReportedFinished() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        // Each holder's view is attached to the activity's root at 100 by 100, so the animations
        // run on views in a live hierarchy.
        RecyclerView.ViewHolder moved = holder(root);
        RecyclerView.ViewHolder oldHolder = holder(root);
        RecyclerView.ViewHolder newHolder = holder(root);

        CommentItemAnimator animator = new CommentItemAnimator();
        AtomicInteger doneCalls = new AtomicInteger();
        // onAllDone has a Kotlin function type, so the Java lambda must return Unit.INSTANCE.
        animator.onAllDone = () -> {
            doneCalls.incrementAndGet();
            return Unit.INSTANCE;
        };
        // Moving from y 50 to y 0 gives a delta of -50. The animator first applies this as
        // translationY, so the view still shows at its old place, as checked just below.
        assertTrue(animator.animateMove(moved, 0, 0, 0, 50));
        assertTrue(animator.animateChange(oldHolder, newHolder, 0, 0, 0, 0));
        animator.runPendingAnimations();
        assertEquals(1, animator.moveAnimations.size());
        // The single change is tracked as two animations, one for each of the old and new holders.
        assertEquals(2, animator.changeAnimations.size());
        assertEquals(-50f, moved.itemView.getTranslationY(), 0f);
        // Calls made before the looper is idled are set aside, so the final count compares only
        // completions from these animations.
        int callsBefore = doneCalls.get();

        // Advancing the main looper clock by two seconds lets the pending animations run through
        // to their end callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(0f, moved.itemView.getTranslationY(), 0f);
        assertEquals(1f, oldHolder.itemView.getAlpha(), 0f);
        assertEquals(1f, newHolder.itemView.getAlpha(), 0f);
        assertTrue(animator.moveAnimations.isEmpty());
        assertTrue(animator.changeAnimations.isEmpty());
        assertFalse(animator.isRunning());
        // One call per finished holder: the move, then the old and the new side of the change.
        assertEquals(callsBefore + 3, doneCalls.get());
    }

    private static RecyclerView.ViewHolder holder(FrameLayout root) {
        View view = new View(root.getContext());
        root.addView(view, 100, 100);
        // ViewHolder is abstract, so an empty anonymous subclass is needed to create one.
        return new RecyclerView.ViewHolder(view) {
        };
    }
}
