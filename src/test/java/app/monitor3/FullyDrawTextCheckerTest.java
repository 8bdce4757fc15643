/*
 * Builds a page whose only visible content is a TextView inside a tagged FrameLayout. It runs
 * FullyDrawTextChecker over the page and collects the ReportSession objects passed to the
 * callback. A page with plain text must give exactly one finished session. Tagging the group's
 * view_status_tag with "invalid" must leave every reported session unfinished, so the text in that
 * subtree does not count.
 */
package app.monitor3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.report.ReportSession;
import com.kuaishou.llmerchant.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullyDrawTextCheckerTest {

    private FrameLayout pageWithText(Object groupTag) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        FrameLayout group = new FrameLayout(activity);
        group.setTag(R.id.view_status_tag, groupTag);
        TextView text = new TextView(activity);
        text.setText("Hello");
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(200, 40);
        // The 200 by 40 text starts 150 px down, so it spans 150 to 190 px within the 320 by 470
        // layout below.
        params.topMargin = 150;
        group.addView(text, params);
        root.addView(group, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        activity.setContentView(root);
        // Measuring with 0 specs, which are unspecified, and then laying out at a fixed 320 by 470
        // gives every view real bounds without waiting for a frame.
        root.measure(0, 0);
        root.layout(0, 0, 320, 470);
        return root;
    }

    private List<ReportSession> check(FrameLayout root) {
        List<ReportSession> reported = new ArrayList<>();
        // The callback is a Kotlin function type, so the lambda must return Unit.
        new FullyDrawTextChecker().check(root, session -> {
            reported.add(session);
            return kotlin.Unit.INSTANCE;
        });
        return reported;
    }

    @Test
    public void visibleTextInContentAreaFinishesTheSession() {
        List<ReportSession> reported = check(pageWithText(null));
        assertEquals(1, reported.size());
        assertTrue(reported.get(0).isFinished());
    }

    @Test
    public void invalidTaggedSubtreeIsSkipped() {
        List<ReportSession> reported = check(pageWithText("invalid"));
        assertFalse(reported.isEmpty());
        for (ReportSession session : reported) {
            assertFalse(session.isFinished());
        }
    }
}
