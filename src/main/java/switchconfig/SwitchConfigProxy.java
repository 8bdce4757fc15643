/*
 * ConfigProvider whose typed getters each first offer the call to PatchProxy under their own index
 * string. If no replacement comes back, they read the same key and default from the ConfigStore
 * singleton. A result other than the PatchProxyResult.class sentinel is cast to the getter's type
 * and returned in place of the store value.
 */
package switchconfig;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import config.ConfigProvider;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import store.ConfigStore;

public class SwitchConfigProxy implements ConfigProvider {
  @Override
  public boolean getBooleanValue(@NotNull String key, boolean defaultValue) {
    Object result = PatchProxy.applyObjectBoolean(SwitchConfigProxy.class, "1", this, key, defaultValue);
    if (result != PatchProxyResult.class) {
      // The cast throws ClassCastException if the replacement is not a Boolean.
      return ((Boolean)result).booleanValue();
    } else {
      return ConfigStore.getInstance().getBoolean(key, defaultValue);
    }
  }

  @Override
  public int getIntValue(@NotNull String key, int defaultValue) {
    Object result = PatchProxy.applyObjectInt(SwitchConfigProxy.class, "2", this, key, defaultValue);
    if (result != PatchProxyResult.class) {
      // Accepting any Number lets both a Long and an Integer replacement work, and intValue
      // truncates values outside int range.
      return ((Number)result).intValue();
    } else {
      return ConfigStore.getInstance().getInt(key, defaultValue);
    }
  }

  @Override
  public long getLongValue(@NotNull String key, long defaultValue) {
    Object result = PatchProxy.applyObjectLong(SwitchConfigProxy.class, "3", this, key, defaultValue);
    if (result != PatchProxyResult.class) {
      return ((Number)result).longValue();
    } else {
      return ConfigStore.getInstance().getLong(key, defaultValue);
    }
  }

  @Override
  @Nullable
  public String getStringValue(@NotNull String key, @Nullable String defaultValue) {
    Object result = PatchProxy.applyTwoRefs(key, defaultValue, this, SwitchConfigProxy.class, "4");
    if (result != PatchProxyResult.class) {
      // A null replacement is returned as null.
      return (String) result;
    } else {
      return ConfigStore.getInstance().getString(key, defaultValue);
    }
  }

  @Override
  @Nullable
  public <T> T getValue(@NotNull String key, @NotNull Type type, T defaultValue) {
    Object result = PatchProxy.applyThreeRefs(key, type, defaultValue, this, SwitchConfigProxy.class, "5");
    if (result != PatchProxyResult.class) {
      // Unchecked cast: a replacement of the wrong type fails only where the caller uses the
      // result.
      return (T) result;
    } else {
      return ConfigStore.getInstance().getValue(key, type, defaultValue);
    }
  }

}
