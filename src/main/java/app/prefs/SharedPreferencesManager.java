/*
 * Wraps one named SharedPreferences file so that callers never see an exception or a null store.
 * The file is opened lazily on first use and cached. Reads fall back to the caller's default, and
 * writes are dropped when the store can't be opened or an error is thrown, with each error logged.
 * Every write goes through getEditor, which builds an editor from getPreferences. EditorCommitter
 * then flushes it, by apply unless putStringWithCommit asks for commit.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.kwai.chat.kwailink.log.LinkLog;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import prefs.EditorCommitter;
import preference.PreferenceOpener;

import report.KrnPageLoadTimeReport;

/**
 * SharedPreference管理类
 * <p>
 * 功能：
 * 1. 使行为一致：所有SharedPreference相关API，都不会抛出异常，需要上层接口做好处理；
 * 2. 高可靠：规避掉context、sp、editor为null等异常。
 */
public class SharedPreferencesManager {
  /**
   * File name passed to PreferenceOpener on the first successful open.
   */
  public String name;
  /**
   * Read only when the file is first opened; once preferences is cached, changing it has no effect
   * on the mode.
   */
  public boolean multiProcess;
  /**
   * Cached store, null until getPreferences succeeds; a failed open is not cached, so later calls
   * try again.
   */
  public SharedPreferences preferences;

  public SharedPreferencesManager(@androidx.annotation.NonNull String name) {
    this(name, false);
  }

  public SharedPreferencesManager(@androidx.annotation.NonNull String name, boolean multiProcess) {
    if (PatchProxy.applyVoidObjectBoolean(SharedPreferencesManager.class, "1", this, name, multiProcess)) {
      return;
    }
    this.name = name;
    this.multiProcess = multiProcess;
  }

  public void remove(String key) {
    if (PatchProxy.applyVoidOneRefs(key, this, SharedPreferencesManager.class, "4")) {
      return;
    }
    try {
      SharedPreferences.Editor editor = getEditor();
      // With no store available there is nothing to remove, so the call silently does nothing.
      if (editor == null) {
        return;
      }
      editor.remove(key);
      EditorCommitter.apply(editor);
    } catch (Throwable t) {
      LinkLog.e("SPManager", "remove failed, key=" + key + ", exception=" + t);
    }
  }

  public long getLong(String key, long defaultValue) {
    Object applyObjectLong = PatchProxy.applyObjectLong(SharedPreferencesManager.class, "5", this, key, defaultValue);
    if (applyObjectLong != PatchProxyResult.class) {
      return ((Number)applyObjectLong).longValue();
    }
    try {
      SharedPreferences preferences = getPreferences();
      if (preferences == null) {
        return defaultValue;
      }
      return preferences.getLong(key, defaultValue);
    } catch (Throwable t) {
      LinkLog.e("SPManager", "getLong failed, key=" + key
          + ", defaultValue=" + defaultValue + ", exception=" + t);
      return defaultValue;
    }
  }

  public void putLong(String key, long value) {
    if (PatchProxy.applyVoidObjectLong(SharedPreferencesManager.class, "6", this, key, value)) {
      return;
    }
    // A second hook with a three-argument signature may also take over the write; if either hook
    // handles it, nothing is written here.
    if (PatchProxy.isSupport(SharedPreferencesManager.class) && PatchProxy.applyVoidThreeRefs(key, value, false, this, SharedPreferencesManager.class, "7")) {
      return;
    }
    try {
      SharedPreferences.Editor editor = getEditor();
      if (editor != null) {
        editor.putLong(key, value);
        EditorCommitter.apply(editor);
      }
    } catch (Throwable t) {
      LinkLog.e("SPManager", "putLong failed, key=" + key
          + ", value=" + value + ", exception=" + t);
    }
  }

  public String getString(String key, String defaultValue) {
    Object applyTwoRefs = PatchProxy.applyTwoRefs(key, defaultValue, this, SharedPreferencesManager.class, "8");
    if (applyTwoRefs != PatchProxyResult.class) {
      return (String)applyTwoRefs;
    }
    try {
      SharedPreferences preferences = getPreferences();
      if (preferences == null) {
        return defaultValue;
      }
      return preferences.getString(key, defaultValue);
    } catch (Throwable t) {
      LinkLog.e("SPManager", "getString failed, key=" + key
          + ", defaultValue=" + defaultValue + ", exception=" + t);
      return defaultValue;
    }
  }

  public void putString(String key, String value) {
    if (PatchProxy.applyVoidTwoRefs(key, value, this, SharedPreferencesManager.class, "9")) {
      return;
    }
    // Delegates with withCommit false, so the string is always flushed through
    // EditorCommitter.apply.
    putStringWithCommit(key, value, false);
  }

  public void putStringWithCommit(String key, String value, boolean withCommit) {
    if (PatchProxy.applyVoidObjectObjectBoolean(SharedPreferencesManager.class, "10", this, key, value, withCommit)) {
      return;
    }
    try {
      SharedPreferences.Editor editor = getEditor();
      if (editor == null) {
        return;
      }
      editor.putString(key, value);
      // withCommit picks EditorCommitter.commit over apply; putString always passes false.
      if (withCommit) {
        EditorCommitter.commit(editor);
      } else {
        EditorCommitter.apply(editor);
      }
    } catch (Throwable t) {
      LinkLog.e("SPManager", "putString failed, key=" + key
          + ", value=" + value + ", exception=" + t);
    }
  }

  public final SharedPreferences getPreferences() {
    Object apply = PatchProxy.apply(this, SharedPreferencesManager.class, "2");
    if (apply != PatchProxyResult.class) {
      return (SharedPreferences)apply;
    }
    if (preferences != null) {
      return preferences;
    }
    // When the app context is not available yet, null is returned without caching, and each read
    // method then returns its default.
    Context appContext = KrnPageLoadTimeReport.getAppContext();
    if (appContext == null) {
      return null;
    }
    preferences = PreferenceOpener.open(
        appContext, name, multiProcess ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE);
    return preferences;
  }

  public final SharedPreferences.Editor getEditor() {
    Object apply = PatchProxy.apply(this, SharedPreferencesManager.class, "3");
    if (apply != PatchProxyResult.class) {
      return (SharedPreferences.Editor)apply;
    }
    // Every call builds a new editor, so each write method flushes only its own change.
    SharedPreferences preferences = getPreferences();
    if (preferences == null) {
      return null;
    }
    return preferences.edit();
  }
}
