/*
 * Opens a SharedPreferences file by name and mode, and returns a non-null list of string keys for
 * a given SharedPreferences instance.
 */
package kop.download;

import android.content.SharedPreferences;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SharedPreferencesHelper {

  @NotNull
  public SharedPreferences getSharedPreferences(@NotNull String fileName, int mode);

  @NotNull
  public List<String> getKeys(@NotNull SharedPreferences sp);
}
