/*
 * A switch config record tagged with a type and a display source name, which can render itself as
 * a ButtonData report. toJson first asks needUpdate whether the record is worth reporting against
 * a reference config. If so, it builds either an update-style record with new and old version and
 * vartag, or a hold-style record. The affected-key and hold-key lists are private, static and
 * shared by all instances. Nothing here adds to them, so the affected-key check never excludes a
 * key and a HOLD entry never passes needUpdate.
 */
package kswitch;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.annotation.NonNull;
import data.ButtonData;
import switchcore.SwitchValue;

public class SwitchEntry {
  public String key;
  public SwitchValue config;
  public String type;
  public String source;
  private static List<String> affectedKeys;
  /**
   * Maps source ids to project names; any id not in the map becomes "".
   */
  private static Map<String, String> sourceNames = new HashMap<>();
  private static List<String> holdKeys;

  static {
    sourceNames.put("SOURCE_DEFAULT", "exampleapp");
    sourceNames.put("SOURCE_LIVE", "exampleappAppLive");
    holdKeys = new ArrayList<>();
    affectedKeys = new ArrayList<>();
  }

  /**
   * The source id is translated at construction, so the source field holds the display name, not
   * the id.
   */
  public SwitchEntry(@NonNull String source, @NonNull String key, @NonNull SwitchValue config, @NonNull String type) {
    this.key = key;
    this.config = config;
    this.type = type;
    this.source = getSourceName(source);
  }

  private List<String> getAffectedKeys() {
    if (affectedKeys == null) {
      affectedKeys = new ArrayList<>();
    }

    return affectedKeys;
  }

  private boolean needUpdate(SwitchValue updateCheckConfig) {
    byte typeIndex = -1;
    // An unrecognised type leaves typeIndex at -1, so needUpdate returns false and toJson returns
    // null.
    switch (this.type) {
      case "KSWITCH_CONFIG_UPDATE":
        typeIndex = 0;
        break;
      case "KSWITCH_CONFIG_HOLD":
        typeIndex = 1;
        break;
      case "KSWITCH_CONFIG_VALID":
        typeIndex = 2;
        break;
      case "KSWITCH_CONFIG_AFFECT":
        typeIndex = 3;
    }

    boolean result = false;
    switch (typeIndex) {
      case 0:
        // For UPDATE, the version and vartag must both be non-empty and the key must not be in the
        // affected list. The entry is also reported when there is no reference config or when
        // version, vartag or value differs; for example, a reference at version "2" against
        // version "3" gives true, while identical fields give false.
        result = !TextUtils.isEmpty(this.config.getVersion()) && !TextUtils.isEmpty(this.config.getVarTag()) && !this.getAffectedKeys().contains(this.key) && (updateCheckConfig == null || !TextUtils.equals(updateCheckConfig.getVersion(), this.config.getVersion()) || !TextUtils.equals(updateCheckConfig.getVarTag(), this.config.getVarTag()) || !updateCheckConfig.getValue().equals(this.config.getValue()));
        break;
      case 1:
        if (holdKeys == null) {
          holdKeys = new ArrayList<>();
        }

        // HOLD entries are reported only for keys found in the shared hold list.
        result = holdKeys.contains(this.key);
        break;
      case 2:
      case 3:
        // VALID and AFFECT use the UPDATE test without the value comparison, so a value change
        // with the same version and vartag is not reported.
        result = !TextUtils.isEmpty(this.config.getVersion()) && !TextUtils.isEmpty(this.config.getVarTag()) && !this.getAffectedKeys().contains(this.key) && (updateCheckConfig == null || !TextUtils.equals(updateCheckConfig.getVersion(), this.config.getVersion()) || !TextUtils.equals(updateCheckConfig.getVarTag(), this.config.getVarTag()));
    }

    return result;
  }

  public ButtonData toJson(SwitchValue updateCheckConfig) {
    // Returns null when the entry has nothing to report, so callers must check for null.
    if (!needUpdate(updateCheckConfig))
      return null;
    switch (type) {
      case "KSWITCH_CONFIG_UPDATE":
      case "KSWITCH_CONFIG_VALID":
      case "KSWITCH_CONFIG_AFFECT":
        // Without a reference config, oldVersion and oldVartag keep their "" defaults.
        UpdateLogEntry log = new UpdateLogEntry(this.source, this.key, this.config, updateCheckConfig);
        ButtonData json = new ButtonData();
        json.addString("name", log.name);
        json.addString("version", log.version);
        json.addString("oldVersion", log.oldVersion);
        json.addString("vartag", log.vartag);
        json.addString("oldVartag", log.oldVartag);
        json.addString("source", log.source);
        return json;
      case "KSWITCH_CONFIG_HOLD":
        SwitchEntry.HoldLogEntry log1 = new SwitchEntry.HoldLogEntry(this.source, this.key, this.config);
        ButtonData json1 = new ButtonData();
        json1.addString("name", log1.name);
        json1.addString("version", log1.version);
        json1.addString("vartag", log1.vartag);
        json1.addString("source", log1.source);
        return json1;
      default:
        return null;
    }
  }

  public static String getSourceName(@NonNull String source) {
    String name = sourceNames.get(source);
    // A missing or empty mapping gives "" instead of null.
    return TextUtils.isEmpty(name) ? "" : name;
  }

  private static class HoldLogEntry {
    public String name = "";
    public String version = "";
    public String vartag = "";
    public String source = "";

    /**
     * Hold records carry only the current version and vartag, with no old values.
     */
    HoldLogEntry(String source, String key, SwitchValue config) {
      this.source = source;
      this.name = key;
      this.version = config.getVersion();
      this.vartag = config.getVarTag();
    }

  }

  private static class UpdateLogEntry {
    public String name = "";
    public String version = "";
    public String oldVersion = "";
    public String vartag = "";
    public String oldVartag = "";
    public String source = "";


    UpdateLogEntry(String source, String key, SwitchValue config, SwitchValue localConfig) {
      this.source = source;
      this.name = key;
      this.version = config.getVersion();
      this.vartag = config.getVarTag();
      if (localConfig != null) {
        this.oldVersion = localConfig.getVersion();
        this.oldVartag = localConfig.getVarTag();
      }

    }
  }
}
