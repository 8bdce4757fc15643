package callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import bubble.BubbleContent;
import bubble.BubbleListener;
import bubble.BubblePopup;
import bubble.BubbleShowType;
import bubble2.BubbleBuilder;
import bubble2.KkBubbleFactory;
import kkbubble.KkBubbleParams;

@RunWith(RobolectricTestRunner.class)
public class PageMetricsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();

    private PageMetrics player() {
        KkBubbleParams params = new KkBubbleParams(BubbleShowType.POPUP, "k");
        params.activityRef = new WeakReference<>(activity);
        params.callback = new BubbleContent() {
            @Override
            public android.view.View createContent(BubblePopup popup, android.view.LayoutInflater inflater,
                    android.view.ViewGroup parent, android.os.Bundle bundle) {
                TextView text = new TextView(parent.getContext());
                text.setText("guide");
                return text;
            }

            @Override
            public void onPopupReady(BubblePopup popup) {
            }
        };
        CacheStats page = new CacheStats(() -> events.add("pause"));
        return new PageMetrics(new KkBubbleFactory().create(params), page);
    }

    private BubbleListener listener() {
        return new BubbleListener() {
            @Override
            public void onAppear(BubbleBuilder pop) {
                events.add("appear");
            }

            @Override
            public void onCancel(BubbleBuilder bubbleBuilder) {
                events.add("cancel");
            }

            @Override
            public void onDismiss(BubbleBuilder bubbleBuilder, int i) {
                events.add("dismiss" + i);
            }

            @Override
            public void onShow(BubbleBuilder pop) {
                events.add("show");
            }
        };
    }

    @Test
    public void dispatchDismissesTheShownBubbleWithTheCode() {
        PageMetrics player = player();
        player.prepare(player);
        player.bubblePopup.bindListener(listener());
        ShadowLooper.idleMainLooper();

        player.dismiss(3);
        ShadowLooper.idleMainLooper();
        assertEquals("[show, appear, dismiss3]", events.toString());
    }

    @Test
    public void dispatchWithoutPopupPausesAndEndsThePageOnce() {
        PageMetrics player = player();
        CacheStats page = player.cacheStats;
        player.getState().current = "page";

        new DispatchTask(player, 3).invoke();
        assertEquals("[pause]", events.toString());
        assertNull(page.lifecycleListener);
        assertNull(player.cacheStats);
        assertNull(player.getState().current);

        player.release();
        assertEquals("[pause]", events.toString());
    }
}
