/*
 * Wires a TabsPanel into a GifshowActivity subclass through BackPressHandler, PanelCloseListener
 * and CommentPanelListener. It checks how back presses, close requests and dismissal interact. The
 * back handler consumes a press only while the panel is showing; otherwise the activity finishes.
 * Dismissing with CommentPanelListener attached removes the panel view from its container and
 * unregisters the back handler, leaving a panel that cannot show again.
 */
package app.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import com.kwai.component.tabs.panel.TabsPanel;
import com.velbeno.gifshow.comment.fragment.CommentsFragment;
import com.velbeno.gifshow.activity.GifshowActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The comment panel closes on back and on its own close request. */
@RunWith(RobolectricTestRunner.class)
public class CommentPanelCloseTest {

    /**
     * A plain subclass so Robolectric can build an activity with GifshowActivity's back-press
     * handling.
     */
    public static class PanelActivity extends GifshowActivity {
    }

    @Test
    public void backDismissesAShowingPanelThenFallsThroughAndACloseRequestDismisses() {
        GifshowActivity activity = Robolectric.buildActivity(PanelActivity.class).setup().get();
        FrameLayout panelView = new FrameLayout(activity);
        TabsPanel panel = new TabsPanel(panelView);
        panel.addOnPanelCloseListener(new PanelCloseListener(panel));
        activity.addBackPressHandler(new BackPressHandler(panel));

        panel.show();
        activity.onBackPressed();
        assertFalse(panel.isShowing());
        // Dismissal also hides the panel's view.
        assertEquals(View.GONE, panelView.getVisibility());
        assertFalse(activity.isFinishing());
        // Nothing left to dismiss: the press closes the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        panel.show();
        assertTrue(panel.isShowing());
        // PanelCloseListener turns the outside-close request into a dismissal.
        panel.requestClose(TabsPanel.CLOSE_BY_OUTSIDE);
        assertFalse(panel.isShowing());
    }

    @Test
    public void closingThePanelTearsItDownAndUnregistersItsBackHandler() {
        GifshowActivity activity = Robolectric.buildActivity(PanelActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        FrameLayout panelView = new FrameLayout(activity);
        // The panel view sits in the container so its removal can be counted.
        container.addView(panelView);
        TabsPanel panel = new TabsPanel(panelView);
        BackPressHandler backPressHandler = new BackPressHandler(panel);
        activity.addBackPressHandler(backPressHandler);
        panel.addPanelListener(new CommentPanelListener(activity, backPressHandler, panel, container, panelView,
                new CommentsFragment(), 0L, null, false));

        panel.show();
        assertEquals(1, container.getChildCount());
        // dismiss(true) ends the panel: its view is detached from the container, taking the child
        // count from one to none.
        panel.dismiss(true);
        assertEquals(0, container.getChildCount());
        // The destroyed panel no longer shows, and back now closes the screen.
        panel.show();
        assertFalse(panel.isShowing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
