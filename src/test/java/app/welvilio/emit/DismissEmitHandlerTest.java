/*
 * Tests two emit handlers that use the EmitData view tag as the id of a view in the current
 * activity. PostEventAction makes that view visible and posts a WelviLioOpenEvent with the URL and
 * source on the default EventBus. DismissEmitHandler finishes the activity only when the tag
 * matches a view in it.
 */
package app.welvilio.emit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.kwai.component.fansgroup.FansGroupSourceType;

import fansevent.WelviLioOpenEvent;
import model.EmitData;
import welvilio.koi.KoiDetailLaunchParams;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DismissEmitHandlerTest {

    public static class Opened {
        final List<WelviLioOpenEvent> events = new ArrayList<>();

        @Subscribe
        public void onEvent(WelviLioOpenEvent event) {
            events.add(event);
        }
    }

    @Test
    public void linkShowsThePageAgainAndCloseEndsTheScreenOfItsTag() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View page = new View(activity);
        // The id equals data.mViewTag, which is how both handlers find this view.
        page.setId(4321);
        page.setVisibility(View.INVISIBLE);
        activity.setContentView(page);

        Opened opened = new Opened();
        EventBus.getDefault().register(opened);
        EmitData data = new EmitData();
        data.mViewTag = 4321;
        data.mLaunchParams = new KoiDetailLaunchParams("1", "2", "1");
        data.mOpenUrlInfo = new EmitData.OpenUrlInfo();
        data.mOpenUrlInfo.mUrl = "https://h/rule";
        new PostEventAction().onEmit(data);
        // Unregistering right after onEmit is enough because the default EventBus mode delivers on
        // the posting thread before post returns.
        EventBus.getDefault().unregister(opened);

        assertEquals(View.VISIBLE, page.getVisibility());
        WelviLioOpenEvent event = opened.events.get(0);
        assertEquals("https://h/rule", event.url);
        // The expected source is the FansGroupSourceType name for 2.
        assertEquals(FansGroupSourceType.nameOf(2), event.source);

        // Tag 99 matches no view in the activity, so the handler leaves the activity running.
        data.mViewTag = 99;
        new DismissEmitHandler().onEmit(data);
        assertFalse(activity.isFinishing());
        data.mViewTag = 4321;
        new DismissEmitHandler().onEmit(data);
        assertTrue(activity.isFinishing());
    }
}
