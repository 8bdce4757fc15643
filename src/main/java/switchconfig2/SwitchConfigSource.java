/*
 * Abstract configuration source whose members are all abstract, so subclasses supply storage and
 * behaviour. Listeners are subscribed and unsubscribed per key and checked with isSubscribed.
 * Source-level callbacks are added and removed separately. Values can be read singly, in full or
 * by ConfigPriority, updated from a JSON object, or removed per priority.
 */
package switchconfig2;

import com.kwai.kmp.switchconfig.ConfigPriority;
import com.kwai.kmp.switchconfig.ConfigValue;
import com.kwai.kmp.switchconfig.UpdateConfigMode;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import switchcallback.RemoveCallback;
import switchcallback.UpdateCallback;

import kotlinx.serialization.json.JsonObject;

public abstract class SwitchConfigSource {
   public abstract void subscribeConfig(@NotNull String key, @NotNull SwitchConfigListener listener);

   public abstract void addSourceCallback(@NotNull SwitchSourceCallback callback);

   public abstract void start();

   public abstract void stop();

   public abstract boolean isSubscribed(@NotNull String key, @NotNull SwitchConfigListener listener);

   @Nullable
   public abstract Set<String> getKeysByPriority(@NotNull ConfigPriority priority);

   @Nullable
   public abstract Map<String, ConfigValue> getAllConfigs();

   @Nullable
   public abstract Map<String, String> getStringsByPriority(@NotNull ConfigPriority priority);

   @Nullable
   public abstract Map<String, ConfigValue> getConfigsByPriority(@NotNull ConfigPriority priority);

   @Nullable
   public abstract ConfigValue getConfig(@NotNull String key);

   @Nullable
   public abstract ConfigValue getCachedConfig(@NotNull String key);

   /**
    * Overload of getConfig with a boolean flag; subclasses define what the flag changes.
    */
   @Nullable
   public abstract ConfigValue getConfig(@NotNull String key, boolean fallback);

   /**
    * Two removeConfigs overloads: a Set of keys with a RemoveCallback, or a List without one. Both
    * accept null keys.
    */
   public abstract void removeConfigs(@Nullable Set<String> keys, @NotNull ConfigPriority priority,
           @NotNull RemoveCallback callback);

   public abstract void removeConfigs(@Nullable List<String> keys, @NotNull ConfigPriority priority);

   public abstract void removeConfig(@NotNull String key, @NotNull ConfigPriority priority);

   /**
    * The three updateConfig overloads add, in turn, an UpdateConfigMode and an UpdateCallback.
    */
   public abstract void updateConfig(@NotNull JsonObject config, @NotNull ConfigPriority priority);

   public abstract void updateConfig(@NotNull JsonObject config, @NotNull ConfigPriority priority,
           @NotNull UpdateConfigMode mode);

   public abstract void updateConfig(@NotNull JsonObject config, @NotNull ConfigPriority priority,
           @NotNull UpdateConfigMode mode, @NotNull UpdateCallback callback);

   public abstract void unsubscribeConfig(@NotNull String key, @NotNull SwitchConfigListener listener);

   public abstract void removeSourceCallback(@NotNull SwitchSourceCallback callback);
}
