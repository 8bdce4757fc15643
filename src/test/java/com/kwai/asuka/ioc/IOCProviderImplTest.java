package com.kwai.asuka.ioc;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.registry.FactoryUtils;
import app.v8.V8EngineImpl;
import com.kwai.yoda.Yoda;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The IOC table as the program reaches it: loaded by name, asked for a factory by numeric id. */
@RunWith(RobolectricTestRunner.class)
public class IOCProviderImplTest {

    @Test
    public void aPluginIdGivesItsFactoryAndAnUnknownIdNone() {
        assertTrue(FactoryUtils.getProvider() instanceof IOCProviderImpl);
        assertTrue(FactoryUtils.create(1534031554, FactoryUtils.PLUGIN).create() instanceof V8EngineImpl);
        assertNull(FactoryUtils.create(1534031555, FactoryUtils.PLUGIN));
    }

    @Test
    public void theApplicationRunsTheStartModulesThatTheTableGives() {
        // YodaInitModule, reached through the init registry's lookups, hands the web container its
        // offline-package handler.
        assertNotNull(Yoda.get().getOfflinePackageHandler());
    }
}
