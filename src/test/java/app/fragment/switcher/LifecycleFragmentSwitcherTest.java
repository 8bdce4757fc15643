package app.fragment.switcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LifecycleFragmentSwitcherTest {
    private FragmentTransaction transaction;

    @Test
    public void onlyThePrimaryFragmentResumes() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(0x7f0a7001);
        activity.setContentView(container);
        LifecycleFragmentSwitcher switcher =
                new LifecycleFragmentSwitcher(() -> transaction);
        Fragment first = new Fragment();
        Fragment second = new Fragment();

        transaction = activity.getSupportFragmentManager().beginTransaction();
        switcher.instantiateFragment(first, container, 0);
        switcher.instantiateFragment(second, container, 1);
        switcher.onPrimaryItemChanged(first, null);
        transaction.commitNow();
        assertEquals(Lifecycle.State.RESUMED, first.getLifecycle().getCurrentState());
        assertEquals(Lifecycle.State.STARTED, second.getLifecycle().getCurrentState());

        transaction = activity.getSupportFragmentManager().beginTransaction();
        switcher.onPrimaryItemChanged(second, first);
        transaction.commitNow();
        assertEquals(Lifecycle.State.RESUMED, second.getLifecycle().getCurrentState());
        assertEquals(Lifecycle.State.STARTED, first.getLifecycle().getCurrentState());
        assertTrue(second.isMenuVisible());
        assertFalse(first.isMenuVisible());

        transaction = activity.getSupportFragmentManager().beginTransaction();
        assertTrue(switcher.destroyFragment(first, container, false));
        transaction.commitNow();
        assertFalse(first.isAdded());
    }
}
