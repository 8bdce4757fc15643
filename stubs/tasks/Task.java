package tasks;

import android.content.Context;

/**
 * Replacement for the WorkManager extension library's constraint controller (not served by a
 * registry): reads one condition of the device or the app, which a ConstraintWorker compares with
 * the value its work needs.
 */
public abstract class Task<T> {

    /** The condition's current value. */
    public abstract T read(Context context);
}
