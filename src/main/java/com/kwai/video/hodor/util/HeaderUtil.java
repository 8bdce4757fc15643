package com.kwai.video.hodor.util;

import java.util.LinkedHashMap;
import java.util.Map;

/** Headers as the engine passes them: one "Name: value" line each, ended by CRLF. */
public final class HeaderUtil {
  private HeaderUtil() {
  }

  public static String parseHeaderMapToFlatString(Map<String, String> headers) {
    StringBuilder flat = new StringBuilder();
    for (Map.Entry<String, String> header : headers.entrySet()) {
      flat.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
    }
    return flat.toString();
  }

  /** Lines without a colon (such as the status line) are skipped. */
  public static Map<String, String> parseFlatStringToHeaderMap(String flat) {
    Map<String, String> headers = new LinkedHashMap<>();
    if (flat == null) {
      return headers;
    }
    for (String line : flat.split("\r?\n")) {
      int colon = line.indexOf(':');
      if (colon > 0) {
        headers.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
      }
    }
    return headers;
  }
}
