/*
 * Serializes a string-keyed map to JSON with Gson unless the patch hook supplies the string, and
 * maps null strings to "".
 */
package com.kwai.kds.player;

import com.google.gson.Gson;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Map;

public class JsonUtils {
  public static String toJson(Map<String, Object> map) {
    Object result = PatchProxy.applyOneRefs(map, null, JsonUtils.class, "4");
    if (result != PatchProxyResult.class) {
      return (String) result;
    }
    // A fresh Gson instance is built on every call.
    return new Gson().toJson(map);
  }

  public static String nullToEmpty(String value) {
    return value == null ? "" : value;
  }
}
