/*
 * Keeps two preference stores named after the app package: one maps crash-event keys to the time
 * they were recorded, the other maps keys to logged event text. The constructor loads the recorded
 * keys through a reflective "allKeys" lookup. It drops keys older than seven days from both the
 * in-memory set and the key store, then commits the removals. getAllEvents reads back every
 * non-empty log entry, and clearAll wipes the log store. The log store and source are public, and
 * WriteLogTask uses them to write entries.
 */
package kswitch;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import androidx.annotation.NonNull;
import prefs.EditorCommitter;
import switchcore.PreferencesProvider;
import switchcore.SwitchUtils;
import app.executor.ExecutorFactory;

class CrashEventReporter {
  private final ExecutorService executor;
  private final ReportSink sink;
  private final SharedPreferences keyPrefs;
  public final SharedPreferences logPrefs;
  private final Set<String> crashKeys;
  public final String source;

  void clearAll() {
    EditorCommitter.commit(logPrefs.edit().clear());
  }

  Map<String, String> getAllEvents() {
    String[] allKeys = getAllKeys(logPrefs);
    if (SwitchUtils.isEmptyArray(allKeys)) {
      // Returns null, not an empty map, when the store has no keys or the reflective lookup
      // failed, so callers must check for null.
      return null;
    } else {
      Map<String, String> logs = new HashMap();
      String[] keys = allKeys;
      int count = allKeys.length;

      for (int i = 0; i < count; ++i) {
        String key = keys[i];
        String content = logPrefs.getString(key, null);
        if (!SwitchUtils.isEmptyText(content)) {
          logs.put(key, content);
        }
      }

      return logs;
    }
  }

  // Reads all keys through the preferences implementation's "allKeys" method.
  private String[] getAllKeys(SharedPreferences preferences) {
    try {
      // getMethod only finds public methods; if the preferences implementation has none named
      // "allKeys", the catch returns null and every caller treats the store as empty.
      Method getAllKeys = preferences.getClass().getMethod("allKeys");
      return (String[]) getAllKeys.invoke(preferences);
    } catch (Exception e) {
      (new StringBuilder()).append("ReportHelper getAllKeys, ").append(e).toString();
      return null;
    }
  }

  CrashEventReporter(@NonNull Context context, @NonNull PreferencesProvider prefsProvider, @NonNull String source, ReportSink callback) {
    this.sink = callback;
    this.executor = ExecutorFactory.createSingleThreadExecutor("report_crash_event_thread");
    this.keyPrefs = prefsProvider.getPreferences(context, context.getPackageName() + "_affect_crash_event_key", 0);
    this.logPrefs = prefsProvider.getPreferences(context, context.getPackageName() + "_affect_crash_event_log", 0);
    // The set is backed by a ConcurrentHashMap, so its iterator is weakly consistent and the
    // removal inside the for-each below does not throw ConcurrentModificationException.
    Set<String> arr = Collections.newSetFromMap(new ConcurrentHashMap());
    String[] keys = this.getAllKeys(this.keyPrefs);
    if (!SwitchUtils.isEmptyArray(keys)) {
      arr.addAll(Arrays.asList(keys));
      SharedPreferences.Editor editor = this.keyPrefs.edit();

      // Drop keys recorded more than seven days ago.
      for (String key : arr) {
        // A key with no stored time defaults to now, so its age is about zero and it is kept.
        long timestamp = this.keyPrefs.getLong(key, System.currentTimeMillis());
        // 604800000 ms is seven days; a key stored eight days ago is 691200000 ms old, exceeds the
        // limit, and is removed from both the set and the store.
        if (System.currentTimeMillis() - timestamp > 604800000) {
          arr.remove(key);
          editor.remove(key);
        }
      }

      // All removals are committed in one batch after the loop, not once per key.
      EditorCommitter.commit(editor);
    }

    this.crashKeys = arr;
    this.source = source;
  }

}
