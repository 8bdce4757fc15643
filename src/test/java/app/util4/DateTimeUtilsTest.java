/*
 * Checks formatDate output as yyyy-MM-dd HH:mm:ss with the default zone set to UTC, for epoch 0
 * and for 10^12 ms.
 */
package app.util4;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateTimeUtilsTest {
    private final TimeZone saved = TimeZone.getDefault();

    @After
    public void restore() {
        TimeZone.setDefault(saved);
        DateTimeUtils.formatterCache.remove();
    }

    @Test
    public void formatsEpochOnUtcDevice() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // The cached formatter is dropped after the zone change so the next formatDate builds one
        // in the new default zone.
        DateTimeUtils.formatterCache.remove();
        assertEquals("1970-01-01 00:00:00", DateTimeUtils.formatDate(0));
        assertEquals("2001-09-09 01:46:40", DateTimeUtils.formatDate(1000000000000L));
    }
}
