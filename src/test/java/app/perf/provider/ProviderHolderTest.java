/*
 * Checks ProviderHolder.getProvider with and without an override, and checks that the default's
 * create builds a new object on each call while an override's create returns what it supplies.
 */
package app.perf.provider;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.After;
import org.junit.Test;

import provided.DefaultProvidedObject;
import provided.ProvidedObject;

/** The performance provider is the override when one is set, else the disabled default. */
public class ProviderHolderTest {
    @After
    public void reset() {
        // override is static, so it is reset after each test so that later tests get the default.
        ProviderHolder.override = null;
    }

    @Test
    public void overrideWinsOverTheDisabledDefault() {
        ProviderHolder.Provider2 provider = ProviderHolder.getProvider();
        assertSame(ProviderHolder.defaultProvider, provider);
        assertFalse(provider.isEnabled());
        assertFalse(provider.isActive());
        // Two create calls on the default give two distinct objects.
        assertNotSame(provider.create(), provider.create());

        ProvidedObject made = new DefaultProvidedObject();
        ProviderHolder.override = new ProviderHolder.Provider2() {
            public ProvidedObject create() { return made; }
            public boolean isEnabled() { return true; }
            public boolean isActive() { return true; }
        };
        assertSame(made, ProviderHolder.getProvider().create());
    }
}
