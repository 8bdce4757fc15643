/*
 * Provides one shared KopInstance under both INSTANCE and instance, which refer to the same
 * object.
 */
package kop;

import org.jetbrains.annotations.NotNull;

public final class KopInstance {

    @NotNull
    public static final KopInstance INSTANCE = new KopInstance();
    @NotNull
    public static final KopInstance instance = INSTANCE;

    public KopInstance() {
    }
}
