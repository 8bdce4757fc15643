/*
 * Robolectric tests for ReeditRedDotHandler, which wraps a click callback for share items and may
 * show the item view's red_dot child. For an action URL ending in editPhoto, the first click
 * stores false under "is_need_show_reedit_music_red_dot" and shows the dot, and later clicks leave
 * it hidden. A livePromotion URL changes neither the dot nor the flag. A "more" URL sets the
 * handler's redDotShown field and leaves the dot hidden. Each test starts with empty preferences.
 */
package app.share2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.kuaishou.llmerchant.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs2.PreferenceHolder;
import app.share3.ShareOperation;
import model.Panel;
import testing.ShareOperations;

@RunWith(RobolectricTestRunner.class)
public class ReeditRedDotHandlerTest {

    /**
     * Clearing the shared preferences makes every test start with the flag absent, so reads with a
     * default of true see a first run.
     */
    @Before
    public void freshInstall() {
        PreferenceHolder.preferences.edit().clear().commit();
    }

    private static ShareOperation operation(String actionUrl, String camelName) {
        Panel.OperationInfo info = new Panel.OperationInfo();
        info.mActionUrl = actionUrl;
        info.mCamelName = camelName;
        return ShareOperations.of(info, () -> { });
    }

    /**
     * The handler looks up the dot by R.id.red_dot inside the clicked view, so each item starts
     * with one hidden child carrying that id.
     */
    private static View itemView() {
        FrameLayout item = new FrameLayout(RuntimeEnvironment.getApplication());
        View dot = new View(item.getContext());
        dot.setId(R.id.red_dot);
        dot.setVisibility(View.GONE);
        item.addView(dot);
        return item;
    }

    @Test
    public void firstEditPhotoClickFlipsThePrefAndShowsTheDotOnce() {
        List<Object> forwarded = new ArrayList<>();
        // The delegate records each operation, so the test can check that both clicks are passed
        // on and not only the first.
        ReeditRedDotHandler handler = new ReeditRedDotHandler((op, view, pos) -> {
            forwarded.add(op);
            return null;
        });
        ShareOperation edit = operation("scheme://editPhoto", "editPhoto");

        View first = itemView();
        handler.invoke(edit, first, 0);
        // The default true means this only passes if the first click stored an explicit false.
        assertFalse(PreferenceHolder.preferences.getBoolean("is_need_show_reedit_music_red_dot", true));
        assertEquals(View.VISIBLE, first.findViewById(R.id.red_dot).getVisibility());

        View second = itemView();
        handler.invoke(edit, second, 0);
        // The flag is already false, so a new view clicked a second time keeps its dot hidden.
        assertEquals(View.GONE, second.findViewById(R.id.red_dot).getVisibility());
        assertEquals(2, forwarded.size());
    }

    @Test
    public void firstMoreClickIsConsumedAndLivePromotionIsIgnored() {
        ReeditRedDotHandler handler = new ReeditRedDotHandler((op, view, pos) -> null);
        View live = itemView();
        // The camel name is still "editPhoto", so the action URL is what keeps this click from
        // showing the dot or touching the flag.
        handler.invoke(operation("scheme://livePromotion", "editPhoto"), live, 0);
        assertEquals(View.GONE, live.findViewById(R.id.red_dot).getVisibility());
        assertTrue(PreferenceHolder.preferences.getBoolean("is_need_show_reedit_music_red_dot", true));

        View more = itemView();
        handler.invoke(operation("scheme://more", "editPhoto"), more, 0);
        // The "more" click sets the in-memory field instead of showing the dot on the clicked
        // view.
        assertTrue(handler.redDotShown);
        assertEquals(View.GONE, more.findViewById(R.id.red_dot).getVisibility());

        View again = itemView();
        handler.invoke(operation("scheme://more", "editPhoto"), again, 0);
        assertEquals(View.GONE, again.findViewById(R.id.red_dot).getVisibility());
    }
}
