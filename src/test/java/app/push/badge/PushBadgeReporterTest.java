/*
 * Checks that the badge reporter sends at most one success event and one failure event per
 * process, even when each outcome is reported twice. The events are read from the shared session's
 * event list. The test also checks what they carry: the event key, the config name, a release
 * marker inside the value text, and the exception message for a failure.
 */
package app.push.badge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import azeroth.AzerothHolder;

import java.util.List;

import logger.EventReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushBadgeReporterTest {

    @Test
    public void eachOutcomeIsReportedOncePerProcess() {
        Context context = RuntimeEnvironment.getApplication();
        List<EventReporter> events = AzerothHolder.get().getSession().events;
        // The session's event list is shared, so it is cleared first and the size check then
        // counts only the reports made here.
        events.clear();

        PushBadgeReporter.instance.reportBadgeApplySuccess(context, null);
        PushBadgeReporter.instance.reportBadgeApplySuccess(context, null);
        PushBadgeReporter.instance.reportBadgeApplyFailure(context, null, new IllegalStateException("no launcher"));
        // This second failure, with a null throwable, is expected to be dropped, just like the
        // repeated success above. That is why the total is 2 and not 4.
        PushBadgeReporter.instance.reportBadgeApplyFailure(context, null, null);

        assertEquals(2, events.size());
        assertEquals("badge_count_apply_success", events.get(0).key);
        assertEquals("push_badge", events.get(0).config.name);
        // The value is JSON-like text, so the release field is matched as a substring and not
        // parsed.
        assertTrue(events.get(0).value.contains("\"RELEASE\":\"Android_"));
        assertEquals("badge_count_apply_fail", events.get(1).key);
        assertTrue(events.get(1).value.contains("no launcher"));
    }
}
