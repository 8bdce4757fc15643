/*
 * Per-key listener that receives a key's new value, possibly null, or the key's removal.
 */
package switchconfig2;

import com.kwai.kmp.switchconfig.ConfigValue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SwitchConfigListener {
   void onValueChanged(@NotNull String key, @Nullable ConfigValue value);

   void onKeyRemoved(@NotNull String key);
}
