/*
 * Receives a changed key and its new string value, both possibly null.
 */
package switchconfig2;

import org.jetbrains.annotations.Nullable;

public interface SwitchValueCallback {
   void onConfigChanged(@Nullable String key, @Nullable String newValue);
}
