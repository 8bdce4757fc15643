/*
 * Keeps objects in a static map keyed by their hashCode and binds each to a LifecycleOwner, so an
 * observer drops it at ON_DESTROY. getTyped reads objects with a type check, and remove takes them
 * out, releasing any that are Releasable.
 */
package raltavan;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.velbeno.gifshow.util.unserializable.UnserializableRepo$1;

import java.util.HashMap;

public final class LifecycleObjectStore {
    public static final HashMap<Integer, Object> objects = new HashMap<>();

    /**
     * Returns -1 and stores nothing when the owner is null, the owner is below CREATED, or obj is
     * null. Whatever was stored under the same key before is released if it is Releasable.
     */
    public static int bindToLifecycle(Object obj, LifecycleOwner owner) {
        int key = -1;
        if (owner == null || !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            return -1;
        }
        if (obj != null) {
            key = obj.hashCode();
            Object previous = objects.put(Integer.valueOf(key), obj);
            if (previous instanceof Releasable) {
                ((Releasable) previous).release();
            }
        }
        Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
        if (key != -1) {
            // Drop the stored object once the owner reaches the given event
            owner.getLifecycle().addObserver(new UnserializableRepo$1(event, key));
        }
        return key;
    }

    public static <T> T getTyped(int objectId, Class<T> cls) {
        Object object = objects.get(Integer.valueOf(objectId));
        // isInstance is false for null, so a missing id also gives null.
        if (!cls.isInstance(object)) {
            return null;
        }
        return cls.cast(object);
    }

    public static Object remove(int objectId) {
        if (objectId == -1) {
            return null;
        }
        Object val = objects.remove(Integer.valueOf(objectId));
        if (val instanceof Releasable) {
            ((Releasable) val).release();
        }
        return val;
    }
}
