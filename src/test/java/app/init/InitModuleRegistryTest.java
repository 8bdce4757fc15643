/*
 * Checks that InitModuleRegistry hands out the same module instances on repeated calls once its
 * index is warmed, with FoundationInfoInitModule first. It also checks that without a warmed index
 * the first call claims every position, so a second call fails on position 0. The test resets the
 * static counter and the cached index between phases and restores the warmed index at the end.
 */
package app.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.kwai.framework.init.InitModule;
import com.kwai.framework.initmodule.FoundationInfoInitModule;

import indexlist.IndexList;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InitModuleRegistryTest {

    @Test
    public void aWarmedIndexGivesTheSameModulesEachCallWhileClaimedPositionsAreNotHandedOutTwice() {
        // The static counter and cache persist across tests, so both are reset before warming.
        InitModuleRegistry.moduleCounter.set(0);
        InitModuleRegistry.cachedIndex = null;
        IndexList<InitModule> warmed = InitModuleRegistry.getCachedIndex();
        List<InitModule> first = new ArrayList<>(new InitModuleRegistry().getModules());
        List<InitModule> second = new ArrayList<>(new InitModuleRegistry().getModules());

        assertTrue(first.get(0) instanceof FoundationInfoInitModule);
        assertEquals(first.size(), second.size());
        for (int i = 0; i < first.size(); i++) {
            // With the warmed index, both calls return the very same instances, position by
            // position.
            assertSame(first.get(i), second.get(i));
        }

        // Without a warmed index the first call claims every position, so the next finds
        // position 0 in neither index.
        InitModuleRegistry.moduleCounter.set(0);
        InitModuleRegistry.cachedIndex = null;
        assertEquals(first.size(), new InitModuleRegistry().getModules().size());
        RuntimeException e = assertThrows(RuntimeException.class, () -> new InitModuleRegistry().getModules());
        // The second call finds position 0 in neither index and fails with an "unknown InitModule"
        // cause.
        assertTrue(e.getCause().getMessage().startsWith("unknown InitModule(index = 0;"));
        // Puts the warmed index back so later code sees a working registry.
        InitModuleRegistry.cachedIndex = warmed;
    }
}
