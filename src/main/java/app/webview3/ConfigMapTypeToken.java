package app.webview3;

import java.util.List;
import java.util.Map;

import ki.a_2;

/**
 * Shape carried: string keys to lists of string-to-string maps, e.g. {"k": [{"a": "b"}]}.
 */
public class ConfigMapTypeToken extends a_2<Map<String, List<Map<String, String>>>> {
}
