/*
 * Checks option defaults. A new PostOptions uses the shared global scope with its flag off. A
 * ScopeOptions reports the id it was given, or the global scope id when built with no arguments.
 */
package app.river.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.kwai.river.core.common.RiverDefaults;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PostOptionsTest {
    @Test
    public void postOptionsUseTheGlobalScopeAndScopeOptionsKeepTheirId() {
        PostOptions post = new PostOptions();
        // Identity check: the post uses the one global scope object, not an equal copy.
        assertSame(RiverDefaults.globalScope, post.scope);
        assertFalse(post.flag);
        assertEquals("s1", new ScopeOptions("s1", Boolean.TRUE, null).getScopeId());
        // With no arguments the id falls back to the global scope marker string.
        assertEquals("#__RIVER_GLOBAL_SCOPE__#", new ScopeOptions().getScopeId());
    }
}
