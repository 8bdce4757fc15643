/*
 * Exercises the static callback holders DualChannelManager and PlatformDiskManager.
 * DualChannelManager keeps a list that passes each triggered step to every registered callback in
 * registration order; PlatformDiskManager holds one callback and answers -1 while none is set.
 * Both are static, so each test removes what it registers.
 */
package com.kwai.video.hodor;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeCallbackManagersTest {

    @Test
    public void dualChannelStepsReachRegisteredCallbacksInOrder() {
        List<String> seen = new ArrayList<>();
        DualChannelCallback first = step -> seen.add("first" + step);
        DualChannelCallback second = step -> seen.add("second" + step);
        DualChannelManager.setDualChannelCallback(first);
        DualChannelManager.setDualChannelCallback(second);
        // Registering null adds nothing that shows up when steps are triggered.
        DualChannelManager.setDualChannelCallback(null);
        DualChannelManager.triggerDualChannelCallback(2);
        // After first is removed only second hears step 3, which gives the expected list first2,
        // second2, second3.
        DualChannelManager.unRegisterDualChannelCallback(first);
        DualChannelManager.triggerDualChannelCallback(3);
        DualChannelManager.unRegisterDualChannelCallback(second);
        assertEquals(List.of("first2", "second2", "second3"), seen);
    }

    @Test
    public void diskFileShareAnswersMinusOneUntilACallbackIsSet() throws Exception {
        assertEquals(-1, PlatformDiskManager.triggerDoubleFileShareCallbackNew("host", true, "key", "/path"));
        PlatformDiskManager.setDoubleFileShareCallbackNew(new PlatformDiskManager.DoubleFileShareCallbackNew() {
            @Override
            public int onCallback(String host, boolean isWrite, String key, String path) {
                return isWrite ? 7 : 8;
            }
        });
        // Setting null after a real callback does not clear it: the trigger below still reaches
        // the callback and gets 7 for a write.
        PlatformDiskManager.setDoubleFileShareCallbackNew(null);
        try {
            assertEquals(7, PlatformDiskManager.triggerDoubleFileShareCallbackNew("host", true, "key", "/path"));
        } finally {
            // The field is reset directly because the setter ignores null, and the static callback
            // would otherwise carry into later tests.
            PlatformDiskManager.mDoubleFileShareCallbackNew = null;
        }
    }
}
