/*
 * Reads the config KanasInitUtils holds once the Robolectric application has started, with no
 * setup in the test itself. It expects a sample rate of 0.01, a flush interval of 10000, the
 * KanasDeviceIdSupplier singleton as device id supplier, and a non-empty id string.
 */
package com.kwai.llmerchant.kanas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.kwai.kanas.KanasInitUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kanasconfig.KanasConfig;

@RunWith(RobolectricTestRunner.class)
public class KanasInitModuleTest {

    @Test
    public void theAppStartStartsKanasWithItsConfigAndADeviceId() {
        KanasConfig config = KanasInitUtils.getInstance().getConfig();
        // A delta of 0F demands exact float equality.
        assertEquals(0.01F, config.getSampleRate(), 0F);
        assertEquals(10000L, config.getFlushInterval());
        assertSame(KanasDeviceIdSupplier.INSTANCE, config.getDeviceIdSupplier());
        assertFalse(((String) config.getDeviceIdSupplier().get()).isEmpty());
    }
}
