/*
 * Checks how the retry and reload pages handle taps, with connectivity controlled through the
 * Robolectric connectivity shadow. An online tap on RetryFragment runs only its primary callback
 * and disables its retry view, while an offline tap does nothing. ReloadFragment runs its callback
 * on every online tap and not when offline.
 */
package app.fragment.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.fragment.app.FragmentActivity;

import com.velbeno.gifshow.fragment.ReloadFragment;
import com.velbeno.gifshow.fragment.RetryFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class RetryClickListenerTest {

    private final List<String> calls = new ArrayList<>();

    /**
     * Adds the fragment with commitNow so its views exist. Both callbacks record into calls, so a
     * wrong callback shows in the list.
     */
    private RetryFragment showRetryPage() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        RetryFragment fragment = new RetryFragment();
        fragment.primaryCallback = () -> calls.add("primary");
        fragment.secondaryCallback = () -> calls.add("secondary");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static void setOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the next tap count as offline.
        Shadows.shadowOf(manager).setActiveNetworkInfo(null);
    }

    @Test
    public void onlineTapTurnsRetryOffAndRunsOnlyThePrimaryCallback() {
        RetryFragment fragment = showRetryPage();
        fragment.retryView.performClick();
        assertEquals(List.of("primary"), calls);
        // Only the primary callback ran, and the view is now disabled.
        assertFalse(fragment.retryView.isEnabled());
    }

    @Test
    public void offlineTapRetriesNothing() {
        RetryFragment fragment = showRetryPage();
        setOffline();
        fragment.retryView.performClick();
        assertTrue(calls.isEmpty());
        // Offline, neither callback runs and, unlike the online case, the view is not disabled.
        assertTrue(fragment.retryView.isEnabled());
    }

    @Test
    public void reloadRunsOnEveryOnlineTapAndNotOffline() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ReloadFragment fragment = new ReloadFragment();
        fragment.retryCallback = () -> calls.add("reload");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The reload fragment's whole view is the click target. Two online taps give two reloads
        // and the offline third gives none.
        fragment.getView().performClick();
        fragment.getView().performClick();
        setOffline();
        fragment.getView().performClick();
        assertEquals(List.of("reload", "reload"), calls);
    }
}
