/*
 * Looks up a Plugin service by its class; the result may be null.
 */
package app.util3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ServiceLocator {
   @Nullable
   <T extends Plugin> T getService(@NotNull Class<T> clazz);
}
