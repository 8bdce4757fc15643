/*
 * Contract for a switch-configuration service made of named SwitchConfigSource objects. init sets
 * one up with preferences, a sample rate, a reporter and flags; getSource and getSourceNames
 * expose the sources; value callbacks can be added or removed. It declares no state or behaviour
 * itself.
 */
package switchconfig2;

import com.kwai.kmp.switchconfig.ConfigPriority;
import com.kwai.kmp.switchconfig.ConfigValue;

import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import switchinit.InitOptions;
import switchlog.SwitchLog;
import app.switchlog.LogReporter;
import app.switchconfig.PreferencesProvider;

public interface ISwitchConfig {
   void setTimeout(long timeoutMs);

   @Nullable
   SwitchConfigSource getSource(@NotNull String name);

   boolean isReady();

   void refreshConfig(@NotNull String key);

   @Nullable
   Map<String, Map<String, ConfigValue>> getAllConfigs();

   @NotNull
   Set<String> getSourceNames();

   void init(@NotNull String name, @NotNull PreferencesProvider preferences, double sampleRate,
           @NotNull LogReporter reporter, boolean debug, boolean verifyLog, boolean async,
           @Nullable SwitchLog log, @Nullable InitOptions options);

   void addValueCallback(@NotNull SwitchValueCallback callback);

   void removeValueCallback(@NotNull SwitchValueCallback callback);

   /**
    * Priorities are varargs, so a caller may pass none.
    */
   void clearConfig(@NotNull String key, @NotNull ConfigPriority... priorities);
}
