/*
 * Holds a bundle-info record and offers a helper that turns null strings into empty ones, plus a
 * plain key/value pair type; both constructors first offer the call to the patch hook and skip
 * their assignments when it handles it.
 */
package com.kwai.kds.player;

import com.kwai.robust.PatchProxy;

public class BundleInfoHolder {
  public ReportBean.DetailBean.BundleInfo bundleInfo;

  public BundleInfoHolder(ReportBean.DetailBean.BundleInfo bundleInfo) {
    // When the hook takes the call, bundleInfo stays null.
    if (PatchProxy.applyVoidOneRefs(bundleInfo, this, BundleInfoHolder.class, "1")) {
      return;
    }
    this.bundleInfo = bundleInfo;
  }

  public static String nullToEmpty(String val) {

    // Only null is replaced; an empty or blank string comes back unchanged.
    if (val == null)
      return "";

    return val;
  }


  /*  键值对信息*/
  public static class KeyValue {
    public KeyValue(String key, String value) {
      if (PatchProxy.applyVoidTwoRefs(key, value, this, KeyValue.class, "1")) {
        return;
      }
      this.key = key;
      this.value = value;
    }

    public String key;
    public String value;
  }
}
