/*
 * Exercises two detail-core helpers: ActivityLifeCircleBundle, which passes one lifecycle's events
 * on to its own list of observers, and NonnullFieldDelegate, a property delegate whose values live
 * in a DataSaver. The first test attaches the bundle to a real activity's lifecycle and drives
 * that lifecycle to resume. The second reads and writes through the delegate against an in-memory
 * MapSaver, then checks that an onChange function can refuse a write.
 */
package com.kwai.component.photo.detail.core;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.kwai.component.photo.detail.core.log.NonnullFieldDelegate;
import com.kwai.component.photo.detail.core.util.ActivityLifeCircleBundle;

import fielddelegate.DataSaver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.MutablePropertyReference0Impl;
import kotlin.reflect.KMutableProperty0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DetailCoreLifecycleAndLogTest {

    /**
     * In-memory DataSaver over a HashMap; load with a default returns that default only when the
     * key is absent, so a stored null comes back as null.
     */
    static final class MapSaver implements DataSaver {
        final Map<String, Object> map = new HashMap<>();
        @Override public Object load(String key, Object defaultValue) {
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        @Override public Object load(String key) { return map.get(key); }
        @Override public void store(String key, Object value) { map.put(key, value); }
    }

    @Test
    public void activityResumeReachesObserversInOrder() {
        List<String> calls = new ArrayList<>();
        ActivityLifeCircleBundle bundle = new ActivityLifeCircleBundle();
        // Observers join the bundle's list before the bundle joins the lifecycle, and the asserted
        // order A then B is the order in which they were added.
        bundle.getObservers().add(new DefaultLifecycleObserver() {
            @Override public void onResume(LifecycleOwner owner) { calls.add("A"); }
        });
        bundle.getObservers().add(new DefaultLifecycleObserver() {
            @Override public void onResume(LifecycleOwner owner) { calls.add("B"); }
        });
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).create();
        // Registered after create(), so the registry first brings the bundle up to the current
        // state; only the later start and resume lead to onResume.
        controller.get().getLifecycle().addObserver(bundle);
        controller.start().resume();
        assertEquals(List.of("A", "B"), calls);
    }

    @Test
    public void delegateReadsFallbackAndOnChangeCanRejectAWrite() {
        MapSaver saver = new MapSaver();
        // A hand-built Kotlin property reference that gives Java the KProperty argument the
        // delegate's getValue and setValue take; its owner class and signature strings only label
        // it.
        KMutableProperty0<?> page = new MutablePropertyReference0Impl(Object.class, "page", "getPage()Ljava/lang/Object;", 0);
        // With nothing stored yet, the first read returns the default "home"; the write goes to
        // the saver, and the next read returns "detail".
        NonnullFieldDelegate<String> plain = new NonnullFieldDelegate<>(saver, "home", true, null, 8, null);
        assertEquals("home", plain.getValue(null, page));
        plain.setValue(null, page, "detail");
        assertEquals("detail", plain.getValue(null, page));

        // Named by its parameters as (isDefault, current, next), the function's result decides
        // whether a write goes through; tracing it, "a" replaces the default, "b" is refused once
        // the value is no longer the default, and "a" remains.
        kotlin.jvm.functions.Function3<Boolean, String, String, Boolean> onlyFromDefault =
                (isDefault, current, next) -> isDefault;
        NonnullFieldDelegate<String> guarded = new NonnullFieldDelegate<>(new MapSaver(), "home", false, onlyFromDefault, 0, null);
        guarded.setValue(null, page, "a");
        guarded.setValue(null, page, "b");
        assertEquals("a", guarded.getValue(null, page));
    }
}
