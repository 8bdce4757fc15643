package app.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import com.kuaishou.android.vader.stat.ValueOrException;

import java.util.Collections;

import org.junit.Test;

public class VaderStatValueTest {
    private static final UploadStat UPLOADS = new UploadStat() {
        @Override public int getUploadCount() { return 1; }
        @Override public int getUploadFailCount() { return 0; }
    };

    private static final ValueOrException<Integer> ID = new ValueOrException<>(7, null);

    private static VaderStatValue stat(int failCount) {
        SequenceIdStat ids = SequenceIdStat.builder().setChannelSuccessIds(Collections.emptyMap())
                .setSuccessTotal(1).setFailTotal(0).setChannelFailIds(Collections.emptyMap()).setSuccessCount(1)
                .setNameSuccessIds(Collections.emptyMap()).setNameFailIds(Collections.emptyMap())
                .setLastSuccess(ID).setLastFailure(ID).build();
        return new VaderStatValue(ControlConfigStat.builder().setConfigKey("k").setVersion(2).build(), ids,
                DatabaseStat.create(10, failCount, 3, 100), UPLOADS);
    }

    @Test
    public void equalWhenEveryPartIs() {
        assertEquals(stat(1), stat(1));
        assertEquals(stat(1).hashCode(), stat(1).hashCode());
        assertNotEquals(stat(1), stat(2));
        try {
            new VaderStatValue(stat(1).controlConfigStat, null, stat(1).databaseStat, UPLOADS);
            fail();
        } catch (NullPointerException expected) {
            assertEquals("Null sequenceIdStat", expected.getMessage());
        }
    }
}
