/*
 * Checks the SharePanelFragment share panel. A section shows its title and one item per operation.
 * Clicking an item calls the operation listener, runs the operation and reports to the callback,
 * and the panel closes only for an operation marked to auto-hide. With a prime panel, the channel
 * list starts hidden behind a prime button, and the more icon reveals the channels and hides the
 * prime layout. Listener, callback and operations all append to one list, so the tests can check
 * the order of calls.
 */
package share.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.llmerchant.R;
import com.kwai.sharelib.ui.SharePanelFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.share3.ShareOperation;
import app.share3.ShareSection;
import callback.OperationCallback;
import model.Panel;
import model.Selection;
import shareinfo.PanelInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import testing.ShareOperations;

@RunWith(RobolectricTestRunner.class)
public class SharePanelFragmentTest {

    /**
     * Shared by the operation, listener and callback stubs. Each entry records one call, in the
     * order the calls happened.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Builds an operation whose id also serves as its label. The operation records "execute" plus
     * its id when it runs.
     */
    private ShareOperation operation(String id, boolean autoHide) {
        Panel.OperationInfo info = new Panel.OperationInfo();
        info.mId = id;
        info.mDisplayName = id;
        info.mAutoHidePanelWhenClicked = autoHide;
        return ShareOperations.of(info, () -> calls.add("execute " + id));
    }

    private final OperationListener listener = new OperationListener() {
        @Override public void onPanelOpened(Selection selection) { calls.add("opened"); }
        @Override public void onPanelClosed(Selection selection) { calls.add("closed"); }
        @Override public void onTagClicked(String tag, View anchor) { }
        @Override public void onOperationsBound(List<? extends ShareOperation> operations, View sectionView, int maxSpanSize) { }
        @Override public void onOperationClicked(ShareOperation op, View v, int row, int column) {
            calls.add("clicked " + op.getPanel().mId + " " + row + "," + column);
        }
        @Override public void onOperationBound(ShareOperation operation, View itemView, int itemIndex, int position) { }
        @Override public void onOperationLongClicked(ShareOperation op, View v) { }
        @Override public void onOperationRecycled(ShareOperation operation, View itemView) { }
        @Override public void onCancel() { }
    };

    private final OperationCallback callback = new OperationCallback() {
        @Override public void onPanelShown(Selection selection) { calls.add("shown"); }
        @Override public void onPanelDismissed(Selection selection) { calls.add("dismissed"); }
        @Override public void reportStatus(Selection selection, String status, Map<String, Object> extra) { }
        @Override public void onOperationShow(ShareOperation operation, int row, int column) { }
        @Override public void onOperationClick(ShareOperation operation, int row, int column) {
            calls.add("callback " + operation.getPanel().mId + " " + row + "," + column);
        }
    };

    /**
     * Shows the fragment with one "Share to" section, then flushes the fragment transaction and
     * the main looper. Finally it lays out the panel list so that its child views exist and can be
     * clicked.
     */
    private SharePanelFragment show(List<ShareOperation> operations, PanelInfo prime) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        SharePanelFragment fragment = new SharePanelFragment();
        fragment.sections.add(new ShareSection(new ArrayList<>(operations), "Share to", null, null));
        fragment.operationListener = listener;
        fragment.operationCallback = callback;
        fragment.primePanel = prime;
        fragment.show(activity.getSupportFragmentManager(), "share");
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        layOut(fragment.getPanelRecyclerView());
        return fragment;
    }

    /**
     * Measures at exactly 1080 wide and at most 1920 tall, then lays out at the measured height.
     * Without this step the recycler views would have no children to find.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    @Test
    public void tapOnAnAutoHideOperationRunsItReportsItThenClosesThePanel() {
        SharePanelFragment fragment = show(Arrays.asList(operation("wechat", false), operation("copy", true)), null);
        View section = fragment.getPanelRecyclerView().getChildAt(0);
        assertEquals("Share to", ((TextView) section.findViewById(R.id.textTitle)).getText().toString());
        RecyclerView operations = section.findViewById(R.id.recyclerView);
        assertEquals(2, operations.getChildCount());
        assertEquals("copy", ((TextView) operations.getChildAt(1).findViewById(R.id.title)).getText().toString());

        // The first operation does not auto-hide, so the panel stays shown after its click.
        operations.getChildAt(0).performClick();
        assertTrue(fragment.getDialog().isShowing());
        // Cleared so that only the calls from the second click are compared.
        calls.clear();
        operations.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();

        // The listener gets zero-based row and column, while the callback gets one-based ones:
        // copy is at 0,1 for the listener and 1,2 for the callback. Because copy auto-hides,
        // "closed" and then "dismissed" follow the callback.
        assertEquals(Arrays.asList("clicked copy 0,1", "execute copy", "callback copy 1,2", "closed", "dismissed"), calls);
        assertFalse(fragment.panelDialog.isShowing());
    }

    @Test
    public void primePanelShowsThePrimeButtonAndTheMoreIconRevealsTheChannels() {
        ShareOperation prime = operation("prime", false);
        prime.getPanel().mPrimeText = "Send to friends";
        prime.getPanel().mPrimeFontColor = "#FFFFFF";
        prime.getPanel().mPrimeBgColor = "#FF5000";
        ShareOperation second = operation("second", false);
        // The section holds a single qq channel, and the prime panel info carries the prime and
        // second operations.
        SharePanelFragment fragment = show(Arrays.asList(operation("qq", false)), new PanelInfo(0, prime, second, null));
        View section = fragment.getPanelRecyclerView().getChildAt(0);
        View channels = section.findViewById(R.id.recyclerView);
        // With a prime panel, the channel list starts out hidden.
        assertEquals(View.GONE, channels.getVisibility());
        assertEquals("Send to friends", ((TextView) section.findViewById(R.id.primeText)).getText().toString());

        section.findViewById(R.id.primeButton).performClick();
        section.findViewById(R.id.moreIcon).performClick();
        // Advances the main looper by 300 ms so that work the clicks posted with a delay gets to
        // run.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);

        // Compared from the prime click onward, so calls made while showing the panel are ignored.
        // The more icon is reported as a MORE_CHANNELS operation at column 2 for the listener and
        // column 3 for the callback. Clicking it records no execute entry.
        assertEquals(Arrays.asList("clicked prime 0,0", "execute prime", "callback prime 1,1",
                "clicked MORE_CHANNELS 0,2", "callback MORE_CHANNELS 1,3"), calls.subList(calls.indexOf("clicked prime 0,0"), calls.size()));
        assertEquals(View.VISIBLE, channels.getVisibility());
        assertEquals(View.GONE, section.findViewById(R.id.primeLayoutContainer).getVisibility());
    }
}
