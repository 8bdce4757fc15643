package com.kwai.performance;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.kwai.performance.cpu.optimize.DuUtils;
import com.kwai.performance.fluency.runtime.LoadLib;
import com.kwai.kscnnrenderlib.kwainn.Interpreter;

import java.io.File;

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
    public void nativeEntryPointsNeedTheirLibraries() {
        assertThrows(UnsatisfiedLinkError.class, () -> LoadLib.ensureConfigBlocker("x", 1L));
        // the interpreter loads KwaiNN before it touches the model
        assertThrows(UnsatisfiedLinkError.class, () -> new Interpreter(new File("model.knn"), null));
    }
}
