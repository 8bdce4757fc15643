/*
 * Checks that a scoped live data store returns one live data per name and delivers a set value to
 * an observer of a resumed owner. Removing the store's key from the registry then drops the
 * observers and the registry entry.
 */
package app.livedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScopedLiveDataStoreTest {
  @Test
  public void sameNameSameLiveDataAndRemoveKeyDetaches() {
    // The array lets the owner lambda return a registry created after it, since the registry needs
    // the owner in its constructor.
    LifecycleRegistry[] holder = new LifecycleRegistry[1];
    androidx.lifecycle.LifecycleOwner owner = () -> holder[0];
    holder[0] = new LifecycleRegistry(owner);
    // Resumed so the observer is active and receives values at once.
    holder[0].setCurrentState(Lifecycle.State.RESUMED);
    LiveDataRegistry registry = new LiveDataRegistry(owner);
    ScopedLiveDataStore store = new ScopedLiveDataStore(1L, registry, owner);

    MutableLiveData<Integer> count = store.getLiveData("count", Integer.class);
    assertSame(count, store.getLiveData("count", Integer.class));
    Object[] seen = new Object[1];
    count.observe(owner, v -> seen[0] = v);
    store.setValue2("count", 3);
    assertEquals(3, seen[0]);

    registry.removeKey(1L);
    assertFalse(count.hasObservers());
    assertFalse(registry.liveDataByKey.containsKey(1L));
  }
}
