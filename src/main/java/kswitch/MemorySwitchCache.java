/*
 * In-memory SwitchCache that only keeps entries added through put. Each entry is stored under its
 * "affect_"-prefixed key and typed KSWITCH_CONFIG_AFFECT. Most other interface methods do nothing,
 * and isEnabled reports false. getEntries hands out a copy, so callers can iterate or change it
 * without touching the live map.
 */
package kswitch;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import androidx.annotation.NonNull;
import data.ButtonData;
import io.reactivex.functions.Consumer;
import switchcore.PreferencesProvider;
import switchcore.SwitchValue;

public class MemorySwitchCache implements SwitchCache {
  /**
   * 200 is only the initial capacity; the map grows past it.
   */
  private final Map<String, SwitchEntry> entries = new ConcurrentHashMap(200);
  private final String source;

  public MemorySwitchCache(@NonNull String source) {
    this.source = source;
  }

  public Map<String, SwitchEntry> getEntries() {
    // The copy means a caller clearing or adding to the returned map leaves this cache's contents
    // unchanged.
    return new ConcurrentHashMap(this.entries);
  }

  public void clear() {
    this.entries.clear();
  }

  public void put(String key, SwitchValue value) {
    // A null key or value is ignored silently; a second put for the same key replaces the earlier
    // entry.
    if (key != null && value != null) {
      // The source string is passed as given and SwitchEntry turns it into a display name, so an
      // unknown source ends up as "".
      this.entries.put(this.affectKeyOf(key), new SwitchEntry(this.source, key, value, "KSWITCH_CONFIG_AFFECT"));
    }

  }

  public void init(Context context, PreferencesProvider prefsProvider, @NonNull String tag) {
  }

  public boolean isEnabled() {
    // Always reports the cache as disabled, whatever has been put into it.
    return false;
  }

  public void start() {
  }

  public void stop() {
  }

  public void reset() {
  }

  public void restore(Map<String, SwitchValue> allConfigs) {
  }

  public void release() {
  }

  public void markValid(@NonNull String key, SwitchValue value) {
  }

  public void putAll(Map<String, SwitchValue> configs) {
  }

  public void flush() {
  }

  public void initValid(Context context, PreferencesProvider prefsProvider, @NonNull String tag) {
  }

  public void updateAffect(String key, SwitchValue value) {
  }

  @NonNull
  public String validKeyOf(String key) {
    return KeyNames.validKey(this, key);
  }

  @NonNull
  public String affectKeyOf(String key) {
    return KeyNames.affectKey(this, key);
  }

  public void saveAll(Map<String, SwitchValue> configs, String type) {
  }

  public void setListener(ButtonData listener) {
  }

  public void scheduleHoldReport(Consumer<? super Long> successHandler, Consumer<? super Long> errorHandler) {
  }
}
