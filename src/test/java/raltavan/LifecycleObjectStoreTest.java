/*
 * Checks that an object bound to a lifecycle owner can be read back by its key while the owner
 * lives. Once the owner reaches DESTROYED, the object is dropped from the store and released.
 * Binding a second object under the same key releases the first one. The test Owner drives its own
 * LifecycleRegistry by hand, so every state change comes from an explicit setCurrentState call.
 */
package raltavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LifecycleObjectStoreTest {

    private static final class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    /**
     * Held reports a fixed hash of 42, so every instance maps to the same key. The second test
     * relies on this to force one object to replace another.
     */
    private static final class Held implements Releasable {
        boolean released;

        @Override
        public int hashCode() {
            return 42;
        }

        @Override
        public void release() {
            released = true;
        }
    }

    @Test
    public void objectIsKeptUntilOwnerIsDestroyed() {
        Owner owner = new Owner();
        owner.registry.setCurrentState(Lifecycle.State.CREATED);
        Held first = new Held();
        int key = LifecycleObjectStore.bindToLifecycle(first, owner);
        assertEquals(42, key);
        assertSame(first, LifecycleObjectStore.getTyped(key, Held.class));
        // Moving to DESTROYED is what makes the store drop the entry and call release on it.
        owner.registry.setCurrentState(Lifecycle.State.DESTROYED);
        assertNull(LifecycleObjectStore.getTyped(key, Held.class));
        assertTrue(first.released);
    }

    @Test
    public void ownerNotCreatedOrNullGivesMinusOneAndReplacedObjectIsReleased() {
        assertEquals(-1, LifecycleObjectStore.bindToLifecycle(new Held(), null));
        // A fresh Owner is still INITIALIZED, not CREATED, so binding is refused with -1, the same
        // as for a null owner.
        assertEquals(-1, LifecycleObjectStore.bindToLifecycle(new Held(), new Owner()));
        Owner owner = new Owner();
        owner.registry.setCurrentState(Lifecycle.State.CREATED);
        Held first = new Held();
        LifecycleObjectStore.bindToLifecycle(first, owner);
        LifecycleObjectStore.bindToLifecycle(new Held(), owner);
        assertTrue(first.released);
        // Removes the replacement still held under key 42, so the static store does not carry it
        // into other tests.
        LifecycleObjectStore.remove(42);
    }
}
