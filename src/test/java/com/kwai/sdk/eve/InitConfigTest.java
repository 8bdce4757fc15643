/*
 * Checks that an InitConfig built from a builder with nothing set fills each setting with a
 * default. It also checks that the config takes the builder's values when it is constructed, so
 * changes made to the builder afterwards do not reach it.
 */
package com.kwai.sdk.eve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.event3.ProtoEventMapper;
import app.pack.EvePackConfig;
import eveconfig.FeatureFlags;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InitConfigTest {

    @Test
    public void nullBuilderValuesGiveDefaultsAndLaterBuilderChangesDoNotReachTheConfig() {
        Context context = RuntimeEnvironment.getApplication();
        InitConfig.Builder builder = new InitConfig.Builder(context);
        InitConfig config = new InitConfig(builder);

        // The net config and params provider are the shared DEFAULT instances, not new ones.
        assertSame(EvePackConfig.DEFAULT, config.getNetConfig());
        assertSame(ProtoEventMapper.DEFAULT, config.getParamsProvider());
        assertEquals(Collections.singletonList("EveGlobalFeatureCalculate"), config.getCalculateTasks());
        // Unset max retries defaults to 2.
        assertEquals(2, config.getMaxRetries());
        assertEquals(EveTaskPackageSource.RecoServer, config.getPackageSource());
        assertFalse(config.getEnabledProvider().getValue());
        // The state provider returns the same object on repeated reads.
        assertSame(config.getStateProvider().getValue(), config.getStateProvider().getValue());
        // The extras function returns an empty map for any key.
        assertEquals(Collections.emptyMap(), config.getExtras().invoke("any"));
        assertFalse(config.getCoverageStatsProvider().getValue().getEnabled());
        // Each InitConfig gets its own cache config instance, even when built from the same
        // builder.
        assertNotSame(config.getCacheConfig(), new InitConfig(builder).getCacheConfig());

        FeatureFlags flags = config.getFeatureFlags();
        builder.setFeatureFlags(new FeatureFlags());
        builder.setMaxRetries(5);
        // The config keeps the flags and retries it read at construction, although the builder now
        // holds new values.
        assertSame(flags, config.getFeatureFlags());
        assertEquals(2, config.getMaxRetries());
    }
}
