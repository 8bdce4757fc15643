/*
 * Checks that LifecycleFragmentSwitcher resumes only the primary fragment and holds the others at
 * STARTED, moving that cap when the primary changes. The switcher takes transactions from a
 * supplier that hands back one open transaction until the test commits it, so each step's changes
 * land in a single commitNow.
 */
package app.fragment.switcher;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The lifecycle switcher lets only the primary fragment resume and caps the others at STARTED. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleFragmentSwitcherTest {
    @Test
    public void newPrimaryResumesAndOldOneIsCapped() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        FrameLayout container = new FrameLayout(activity);
        // An id different from android.R.id.content, so the fragments go into this container.
        container.setId(android.R.id.content + 1);
        activity.setContentView(container);
        FragmentTransaction[] open = new FragmentTransaction[1];
        // Lazily opens a transaction and keeps returning it until commit clears the slot.
        LifecycleFragmentSwitcher switcher = new LifecycleFragmentSwitcher(() -> {
            if (open[0] == null) {
                open[0] = activity.getSupportFragmentManager().beginTransaction();
            }
            return open[0];
        });
        Fragment first = new Fragment();
        Fragment second = new Fragment();

        switcher.instantiateFragment(first, container, 0);
        switcher.instantiateFragment(second, container, 1);
        // Both fragments were only instantiated before this point. Making first primary with no
        // previous primary should resume first and cap second.
        switcher.onPrimaryItemChanged(first, null);
        commit(activity, open);
        assertEquals(Lifecycle.State.RESUMED, first.getLifecycle().getCurrentState());
        assertEquals(Lifecycle.State.STARTED, second.getLifecycle().getCurrentState());

        // Swapping the primary should move RESUMED to second and drop first back to STARTED.
        switcher.onPrimaryItemChanged(second, first);
        commit(activity, open);
        assertEquals(Lifecycle.State.STARTED, first.getLifecycle().getCurrentState());
        assertEquals(Lifecycle.State.RESUMED, second.getLifecycle().getCurrentState());
    }

    private static void commit(FragmentActivity activity, FragmentTransaction[] open) {
        open[0].commitNow();
        // Clearing the slot makes the next request open a fresh transaction, since a committed one
        // cannot be reused.
        open[0] = null;
    }
}
