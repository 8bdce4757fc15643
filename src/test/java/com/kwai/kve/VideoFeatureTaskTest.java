package com.kwai.kve;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The kve native library is not here, so the task is made without its native init, as if init
 * had returned handle 1: these are the checks enquequeYuv makes before any inference runs.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoFeatureTaskTest {

    @Test
    public void framesAreRefusedWhenNotDirectOrAfterTerminate() throws Exception {
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Object unsafe = unsafeField.get(null);
        VideoFeatureTask task = (VideoFeatureTask) unsafe.getClass()
                .getMethod("allocateInstance", Class.class).invoke(unsafe, VideoFeatureTask.class);
        task.stopLock = new Object();
        task.handle = 1;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        task.executor = executor;
        task.cb = (ptsMs, nodeName, result) -> { };

        assertFalse(task.enquequeYuv(null, 4, 4, 0, "node"));
        assertFalse(task.enquequeYuv(ByteBuffer.allocate(24), 4, 4, 0, "node"));

        task.terminate();
        assertFalse(task.enquequeYuv(ByteBuffer.allocateDirect(24), 4, 4, 0, "node"));
        assertTrue(executor.isShutdown());

        task.handle = 0;
        assertFalse(task.enquequeYuv(ByteBuffer.allocateDirect(24), 4, 4, 0, "node"));
    }
}
