/*
 * Contract for a store of switch configs. It covers setting the store up and tearing it down,
 * writing single or bulk configs, marking configs as valid or affecting, and naming stored keys.
 * Stored records are read back as SwitchEntry objects. MemorySwitchCache implements it, with only
 * storing, clearing, reading entries and key naming doing any work.
 */
package kswitch;

import android.content.Context;

import java.util.Map;

import androidx.annotation.NonNull;
import data.ButtonData;
import io.reactivex.functions.Consumer;
import switchcore.PreferencesProvider;
import switchcore.SwitchValue;

public interface SwitchCache {
  boolean isEnabled();

  void start();

  void stop();

  void init(Context context, PreferencesProvider prefsProvider, @NonNull String s);

  void initValid(Context context, PreferencesProvider prefsProvider, @NonNull String s);

  void setListener(ButtonData callback);

  void scheduleHoldReport(Consumer<? super Long> successHandler, Consumer<? super Long> errorHandler);

  void reset();

  void restore(Map<String, SwitchValue> map);

  void release();

  void updateAffect(String key, SwitchValue value);

  void markValid(@NonNull String key, SwitchValue value);

  void put(String key, SwitchValue value);

  void putAll(Map<String, SwitchValue> map);

  void clear();

  void flush();

  @NonNull
  String validKeyOf(@NonNull String key);

  @NonNull
  String affectKeyOf(@NonNull String key);

  void saveAll(Map<String, SwitchValue> map, String tag);

  /**
   * Returns entries keyed by their stored key name, not by the plain switch key.
   */
  Map<String, SwitchEntry> getEntries();
}
