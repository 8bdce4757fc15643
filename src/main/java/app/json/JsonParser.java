package app.json;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.kwai.robust.PatchProxy;

import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * JSON 解析缓存工具
 */
public class JsonParser {

    public static final Map<String, String> cacheStrings = new HashMap<>();
    /**
     * ConcurrentHashMap rejects null, so id and the parsed result must both be non-null when
     * stored.
     */
    public static final ConcurrentHashMap<String, Object> cacheObjects = new ConcurrentHashMap<>();

    /**
     * 若已有对象符合 Type 则直接返回，否则使用 Gson 解析 JSON 字符串，并将结果按 key 写入缓存
     *
     * @param id   用于标识解析结果的 key，用于缓存
     * @param type 解析时所用的 Type，规范化为 Java 类或参数化类型
     * @param jsonText 需要解析的 JSON 字符串
     * @param data 已有对象，类型匹配时直接返回
     * @param <T>  解析结果类型
     * @return 解析得到的对象
     */
    public static <T> T parseJsonCached(
            String id,
            Type type,
            String jsonText,
            Object data
    ) {
        Object patchResult = PatchProxy.applyFourRefs(id, type, jsonText, data, null, JsonParser.class, "2");
        if (patchResult != com.kwai.robust.PatchProxyResult.class) {
            return (T) patchResult;
        }

        // Null is returned only when there is neither text nor an existing object.
        if (TextUtils.isEmpty(jsonText) && data == null) {
            return null;
        }

        // A parameterized type never equals a Class, so for types like List<String> an existing
        // object is never reused and the text is parsed.
        if (data != null && (type.equals(data.getClass()) || type instanceof Class<?>
                && ((Class<?>) type).isAssignableFrom(data.getClass()))) {
            return (T) data;
        }

        T parsed = null;
        // Each call parses again and replaces the entry for id. This method never reads the cache.
        if (jsonText != null) {
            JsonElement jsonElement = new com.google.gson.JsonParser().parse(jsonText);
            parsed = new Gson().fromJson(jsonElement, type);
            if (parsed != null) {
                cacheObjects.put(id, parsed);
            }
        }

        return parsed;
    }
}
