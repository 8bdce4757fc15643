/*
 * Turns string and switch-config maps into ButtonData JSON and prunes crash log files in a
 * directory. cleanOldFiles first deletes every "crash_" entry that is not a ".zip". It then lists
 * the directory again, sorts in reverse path order, and keeps the first ten "crash_" files and the
 * first "interim_" file. Everything after those is force-deleted, and each failure is logged
 * without stopping the rest.
 */
package kswitch;

import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import androidx.annotation.NonNull;
import data.ButtonData;
import util.files.FileCacheSizer;
import env.AppEnvironment;
import switchcore.SwitchValue;

public class SceneLogManager {
  private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss.SSS");
  private final static FileOrderComparator REVERSE_ORDER = new FileOrderComparator(true);
  private final static FileOrderComparator NATURAL_ORDER = new FileOrderComparator(false);

  public SceneLogManager() {
  }

  @NonNull
  private ButtonData toJsonObject(Map<String, String> map) {
    ButtonData json = new ButtonData();
    if (map != null && !map.isEmpty()) {
      Iterator iterator = map.keySet().iterator();

      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        String value = map.get(key);
        // A null or empty value is written as "", so every key in the map appears in the JSON.
        if (TextUtils.isEmpty(value)) {
          json.addString(key, "");
        } else {
          json.addString(key, value);
        }
      }
    }

    return json;
  }

  /**
   * Treats null and size zero the same way.
   */
  private <T> boolean isEmptyMap(Map<String, T> map) {
    return map == null || map.size() == 0;
  }

  @NonNull
  private ButtonData toSwitchJson(Map<String, SwitchValue> localSwitches) {
    ButtonData json = new ButtonData();
    if (localSwitches != null && !localSwitches.isEmpty()) {
      Iterator iterator = localSwitches.keySet().iterator();

      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        SwitchValue config = localSwitches.get(key);
        if (config != null) {
          try {
            // Prefers the config's own JSON form and falls back to its toString when it has none.
            if (config.getSwitchConfigJson() != null) {
              json.addString(key, config.getSwitchConfigJson().toString());
            } else {
              json.addString(key, config.toString());
            }
          } catch (Exception e) {
            // Debug builds rethrow so the failure surfaces; otherwise the failure is logged and
            // the key is left out of the JSON.
            if (AppEnvironment.isDebug()) {
              throw e;
            }

            LogManager.getInstance().getLogger().e("ISwitchStreamLog", "createMemoryLogJson：" + key + "，" + e.getMessage());
          }
        } else {
          // A null config is recorded as the literal string "null" rather than being skipped.
          json.addString(key, "null");
        }
      }
    }

    return json;
  }


  private void cleanOldFiles(String path) {
    File root = new File(path);
    // A missing path does nothing, and a plain file at that path is deleted outright.
    if (!root.exists()) {
      return;
    }

    if (root.isFile()) {
      FileCacheSizer.deleteQuietly(root);
      return;
    }


    File[] crashFiles = root.listFiles();
    if (crashFiles != null) {
      for (File file : crashFiles) {
        // Only unzipped "crash_" entries go in this pass; ".zip" crash files are kept for the
        // count below.
        if (file.getName().startsWith("crash_") && !file.getName().endsWith(".zip")) {
          FileCacheSizer.deleteQuietly(file);
        }
      }
    }
    // Lists the directory again so files deleted in the first pass are not counted against the
    // limits.
    crashFiles = root.listFiles();
    if (crashFiles == null) {
      return;
    }

    List<File> crashList = this.filterByPrefix(crashFiles, "crash_", REVERSE_ORDER);
    // Keeps indexes 0 to 9 of the reverse-sorted list; with 13 crash zips, indexes 10, 11 and 12
    // are deleted.
    this.deleteFiles(crashList, 10);
    List<File> logList = this.filterByPrefix(crashFiles, "interim_", REVERSE_ORDER);
    // Only the first "interim_" file in reverse path order survives.
    this.deleteFiles(logList, 1);

  }

  private void deleteFiles(List<File> logs, int index) {
    int maxCount = logs.size();

    // Starts at the number of files to keep, so a list with that many items or fewer deletes
    // nothing.
    for (int i = index; i < maxCount; ++i) {
      File file = logs.get(i);

      try {
        // Each failure is logged and the loop continues with the next file.
        FileCacheSizer.forceDelete(file);
      } catch (Exception e) {
        LogManager.getInstance().getLogger().e("ISwitchStreamLog", "SceneLogManager:" + e.getMessage());
      }
    }

  }

  @NonNull
  private List<File> filterByPrefix(@NonNull File[] files, String prefix, Comparator<File> order) {
    ArrayList<File> list = new ArrayList();
    File[] candidates = files;
    int count = files.length;

    for (int i = 0; i < count; ++i) {
      File file = candidates[i];
      if (file.getName().startsWith(prefix)) {
        list.add(file);
      }
    }

    // The sort order is set by the comparator passed in; cleanOldFiles uses REVERSE_ORDER, so the
    // list runs from the highest path to the lowest.
    Collections.sort(list, order);
    return list;
  }
}
