package com.kwai.performance;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.kwai.performance.cpu.optimize.DuUtils;
import com.kwai.performance.fluency.runtime.LoadLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeHelpersTest {

    @Test
    public void missingCpuOptimizeLibraryLeavesDuUnloaded() {
        // libcpu-optimize is not on this host: the static block logs and keeps loaded false.
        assertFalse(DuUtils.loaded);
    }

    @Test
    public void configBlockerNeedsItsNativeLibrary() {
        assertThrows(UnsatisfiedLinkError.class, () -> LoadLib.ensureConfigBlocker("x", 1L));
    }
}
