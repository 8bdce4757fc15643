/*
 * Checks UriUtils in both build modes by flipping FLAG_DEBUGGABLE on the Robolectric application.
 * With the flag off, a null file or a null scheme returns null and is logged under RxUtil's tag.
 * With the flag on, a null part surfaces as a NullPointerException.
 */
package app.util.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.pm.ApplicationInfo;
import android.net.Uri;

import java.io.File;

import app.rx.util.RxUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UriUtilsTest {

    @Test
    public void badPartsAreReportedInReleaseAndThrownInDebug() {
        ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
        info.flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        assertEquals(Uri.parse("file:///a/b"), UriUtils.fileToUri(new File("/a/b")));
        // Clearing the log here makes the count below cover only the two bad calls.
        ShadowLog.clear();
        assertNull(UriUtils.fileToUri(null));
        assertNull(UriUtils.fromParts(null, "x", "y"));
        assertEquals(2, ShadowLog.getLogsForTag(RxUtil.INSTANCE.getTag()).size());

        info.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        try {
            UriUtils.fromParts("tel", null, null);
            fail();
        } catch (NullPointerException expected) {
            // debug builds rethrow
        }
    }
}
