/*
 * Drives ActivityLifeCircleBundle with a hand-made LifecycleOwner, so the test, not an activity,
 * feeds each lifecycle event to the registry. Two observers are added to the bundle, the bundle is
 * registered, and events are handled one at a time. ON_CREATE must reach no onResume; after
 * ON_START and ON_RESUME, both observers run in the order they were added.
 */
package com.kwai.component.photo.detail.core.util;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifeCircleBundleTest {

  /**
   * A minimal owner whose registry the test advances directly with handleLifecycleEvent.
   */
  static final class Owner implements LifecycleOwner {
    final LifecycleRegistry registry = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
      return registry;
    }
  }

  @Test
  public void resumeReachesObserversInOrderOfAdding() {
    List<String> calls = new ArrayList<>();
    ActivityLifeCircleBundle bundle = new ActivityLifeCircleBundle();
    // Each anonymous observer captures its own loop name, so the recorded names show which
    // observer ran and when.
    for (String name : new String[] {"A", "B"}) {
      bundle.getObservers().add(new DefaultLifecycleObserver() {
        @Override
        public void onResume(LifecycleOwner owner) {
          calls.add(name);
        }
      });
    }
    Owner owner = new Owner();
    LifecycleRegistry registry = owner.registry;
    registry.addObserver(bundle);

    registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    // Create alone must not reach any onResume.
    assertEquals(0, calls.size());
    registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);

    assertEquals(Arrays.asList("A", "B"), calls);
  }
}
