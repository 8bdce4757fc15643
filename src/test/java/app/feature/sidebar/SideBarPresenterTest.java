/*
 * Checks that SideBarPresenter sizes its panel at 76% of the screen width and passes panel open
 * and close events to its own listeners while it is registered. registerListener puts forwarding
 * listeners into MenuStore's list for the activity, and the test fires their callbacks by hand.
 * unregisterListener must empty that list again.
 */
package app.feature.sidebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.velbeno.gifshow.activity.GifshowActivity;

import java.util.ArrayList;
import java.util.List;

import menu.MenuStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp-mdpi")
public class SideBarPresenterTest {

    /**
     * A concrete subclass that Robolectric can build as the host activity.
     */
    public static class HostActivity extends GifshowActivity {
    }

    @Test
    public void panelTakes76PercentAndForwardsOpenAndCloseWhileRegistered() {
        GifshowActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        SideBarPresenter presenter = new SideBarPresenter(activity);
        assertEquals(820, presenter.getPanelWidth());

        List<String> events = new ArrayList<>();
        presenter.listeners.add(new SlidingPaneLayout.SimplePanelSlideListener() {
            @Override
            public void onPanelOpened(View panel) {
                events.add("open");
            }

            @Override
            public void onPanelClosed(View panel) {
                events.add("close");
            }
        });
        // Registration must come after the listener is added to presenter.listeners, so the
        // forwarding reaches it.
        presenter.registerListener();
        View panel = new View(activity);
        // Each listener registered in MenuStore is fired with an open and then a close, as the
        // sliding pane would do.
        for (SlidingPaneLayout.PanelSlideListener l : MenuStore.get(activity).listeners) {
            l.onPanelOpened(panel);
            l.onPanelClosed(panel);
        }
        presenter.unregisterListener();
        assertTrue(MenuStore.get(activity).listeners.isEmpty());
        assertEquals(List.of("open", "close"), events);
        assertTrue(presenter.sidebarOpened);
    }
}
