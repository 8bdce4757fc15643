package app.lifecycle;

/** Told of a home tab's lifecycle. */
public interface LifecycleCallbacks {
}
