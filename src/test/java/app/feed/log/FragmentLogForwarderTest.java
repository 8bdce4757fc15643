/*
 * Checks that FragmentLogForwarder, given only a fragment, passes a page selection on to that
 * fragment's host activity while the fragment is shown, and drops it once the fragment is hidden.
 * LoggingActivity records every selected index in order, so the assertion compares the exact
 * sequence.
 */
package app.feed.log;

import static org.junit.Assert.assertEquals;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentLogForwarderTest {

    /**
     * Host activity acting as the log listener. The forwarder never receives it directly, so it is
     * reached only through the fragment it wraps.
     */
    public static class LoggingActivity extends FragmentActivity implements FragmentLogListener {
        final List<Integer> pages = new ArrayList<>();

        @Override
        public void onPageSelected(int index) {
            pages.add(index);
        }

        @Override
        public void onChildFragmentAdded(@NonNull Fragment f) {
        }
    }

    @Test
    public void pageSelectionReachesTheActivityOnlyWhileThePageIsShown() {
        LoggingActivity activity = Robolectric.setupActivity(LoggingActivity.class);
        BaseFragment page = new BaseFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        FragmentLogForwarder forwarder = new FragmentLogForwarder(page);

        forwarder.onPageSelected(2);
        activity.getSupportFragmentManager().beginTransaction().hide(page).commitNow();
        forwarder.onPageSelected(3);

        // Index 2 was sent while shown and index 3 after hide, so only 2 should have arrived.
        assertEquals(List.of(2), activity.pages);
    }
}
