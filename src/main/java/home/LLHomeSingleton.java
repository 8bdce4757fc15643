/*
 * Holds one instance in INSTANCE, created eagerly when the class is initialised; the class has no
 * other state.
 */
package home;

import org.jetbrains.annotations.NotNull;

public final class LLHomeSingleton {
    @NotNull
    public static final LLHomeSingleton INSTANCE;

    static {
        INSTANCE = new LLHomeSingleton();
    }
}
