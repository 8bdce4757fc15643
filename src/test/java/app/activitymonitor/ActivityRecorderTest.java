/*
 * Checks that destroying an activity leaves an entry in the shared RecordStore. The entry is keyed
 * by the activity's class name, and inside it by the hex form of the activity's hashCode. The
 * recorded destroy time must be no earlier than the moment the test began.
 */
package app.activitymonitor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityRecorderTest {

    @Test
    public void destroyedActivityIsRecordedUnderItsHexHash() {
        // The app registered the recorder when it started.
        long before = System.currentTimeMillis();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        controller.destroy();

        RecordStore.Record record = RecordStore.INSTANCE.getRecords().get(FragmentActivity.class.getName());
        assertNotNull(record);
        // The inner key is Integer.toHexString of hashCode, so an activity whose hashCode is 255
        // is found under "ff".
        Long time = record.getDestroyed().get(Integer.toHexString(activity.hashCode()));
        assertTrue(time != null && time >= before);
    }
}
