/*
 * Tests three ImSyncManager tasks, each run through Observable.create. SyncGroupErrorTask builds
 * failure params (group count, auto-fetch flag and error code) and passes them, with a sample
 * rate, to reportSyncFailure, which an override captures; GalnoRenReportTask then turns such
 * params into one event in the reporting session. ConversationCountTask reports how many
 * conversations have target_type 5. SyncNextPageTask consumes a stored page entry, and on a
 * malformed one it fails and leaves the entry in place.
 */
package im.sync.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.kwai.imsdk.callback.KwaiIMException;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import azeroth.AzerothHolder;
import io.reactivex.Observable;
import logger.EventReporter;
import mitedex.UserImDatabase;
import storage.GroupCounter;
import storage.ImDatabase;

@RunWith(RobolectricTestRunner.class)
public class SyncGroupErrorTaskTest {
    @Test
    public void groupSyncErrorIsReportedAsOneImsdkEvent() {
        // Holds the params and the sample rate captured by the override, because reportSyncFailure
        // returns nothing.
        final Object[] reported = new Object[2];
        ImSyncManager manager = new ImSyncManager(RuntimeEnvironment.getApplication()) {
            @Override
            public void reportSyncFailure(Map<String, Object> params, float sampleRate) {
                reported[0] = params;
                reported[1] = sampleRate;
            }
        };
        // The count of 3 set here comes back as totalGroupCount.
        GroupCounter.getInstance(manager.context).setCount(3);
        Observable.create(new SyncGroupErrorTask(manager, true, new KwaiIMException(1001, "denied"))).subscribe();

        @SuppressWarnings("unchecked")
        Map<String, Object> params = (Map<String, Object>) reported[0];
        // The sample rate must be exactly 0.0001; the tolerance is zero.
        assertEquals(0.0001f, (Float) reported[1], 0f);
        assertEquals(3, params.get("totalGroupCount"));
        assertEquals(true, params.get("isAutoFetch"));
        assertEquals(1001, params.get("errorCode"));

        // Counting the existing events first lets the new event be found at index before.
        int before = AzerothHolder.get().getSession().events.size();
        new GalnoRenReportTask(manager, 1f, "Group.Sync.Failed", params).call();
        assertEquals(before + 1, AzerothHolder.get().getSession().events.size());
        EventReporter event = AzerothHolder.get().getSession().events.get(before);
        assertEquals("IMSDK", event.config.biz);
        assertEquals("Group.Sync.Failed", event.key);
        assertTrue(event.value.contains("\"totalGroupCount\":3"));
    }

    @Test
    public void channelCountIsReportedAsAnImCase() {
        ImSyncManager manager = new ImSyncManager(RuntimeEnvironment.getApplication());
        UserImDatabase db = UserImDatabase.getInstance(ImDatabase.getInstance(manager.context).userId);
        // Three conversations are inserted, two of them with target_type 5, so the expected count
        // is 2.
        db.getSession(UserImDatabase.getCurrentUserKey()).getDatabase().execSQL(
                "INSERT INTO kwai_conversation (target, target_type) VALUES ('a', 5), ('b', 5), ('c', 0)");

        int before = AzerothHolder.get().getSession().events.size();
        Observable.create(new ConversationCountTask(manager)).subscribe();
        EventReporter event = AzerothHolder.get().getSession().events.get(before);
        assertEquals("IMSDK_CASE_IM_CHANNEL", event.key);
        assertEquals("{\"totalChannelCount\":2}", event.value);
    }

    @Test
    public void storedNextPageIsHandledOnceAndABadOneFails() {
        ImSyncManager manager = ImSyncManager.dispatcher.get(null);
        // Key "0" holds JSON with both isNextPage and isNewSync; once the task handles it, the
        // entry is gone.
        manager.pendingSyncs.put("0", "{\"isNextPage\":1,\"isNewSync\":0}");
        Observable.create(new SyncNextPageTask(manager, "0", null, null)).test().assertNoErrors();
        assertTrue(manager.pendingSyncs.isEmpty());

        manager.pendingSyncs.put("0", "{\"isNextPage\":1}");
        // Without isNewSync, the JSON read throws JSONException, the Observable ends with that
        // error, and the entry stays stored.
        Observable.create(new SyncNextPageTask(manager, "0", null, null)).test().assertError(org.json.JSONException.class);
        assertEquals(1, manager.pendingSyncs.size());
    }
}
