package app.actionchange;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionChangeManagerTest {

    @Test
    public void withoutConfigOrNativeLibraryNothingIsCreated() {
        ActionChangeManager manager = ActionChangeManager.INSTANCE;
        ActionChangeManager.config = null;
        assertNull(manager.createActionChange("p1"));
        assertFalse(ActionChangeManager.inited);

        // With a config the native library is loaded once; it is not on this host, so the
        // failure is remembered and no instance is made.
        ActionChangeManager.config = new ActionChangeManager.Config("/tmp/action", "main", new Gson(), "{}", "{}");
        assertNull(manager.createActionChange("p1"));
        assertTrue(ActionChangeManager.inited);
        assertFalse(ActionChangeManager.loaded);
        assertNull(manager.getMutable());
    }
}
