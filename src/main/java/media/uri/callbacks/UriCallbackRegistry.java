/*
 * Keeps one static map, shared process-wide, from string keys to UriListener callbacks.
 */
package media.uri.callbacks;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：uri回调类
 */
public class UriCallbackRegistry {
    public static Map<String, UriListener> callbacks = new HashMap<>();


}
