/*
 * Encodes a String-to-String map as a JSON object string via Gson for a single column and decodes
 * it back, mapping null to null on write and null or empty text to null on read.
 */
package app.converter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Map;

import org.greenrobot.greendao.converter.PropertyConverter;

import com.google.gson.reflect.TypeToken;

public class StringMapConverter implements PropertyConverter<Map<String, String>, String> {
    @Override 
    public Map<String, String> convertToEntityProperty(String mapString) {
        Object applyOneRefs = PatchProxy.applyOneRefs(mapString, this, StringMapConverter.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Map) applyOneRefs;
        }
        if (TextUtils.isEmpty(mapString)) {
            return null;
        }
        // The TypeToken keeps the Map<String, String> type, so Gson knows the key and value types
        // instead of inferring them from the JSON.
        return (Map) new Gson().fromJson(mapString, new TypeToken<Map<String, String>>() { 
        }.getType());
    }

    @Override 
    public String convertToDatabaseValue(Map<String, String> map) {
        Object applyOneRefs = PatchProxy.applyOneRefs(map, this, StringMapConverter.class, "2");
        if (applyOneRefs != PatchProxyResult.class) {
            return (String) applyOneRefs;
        }
        if (map == null) {
            return null;
        }
        return new Gson().toJson(map);
    }
}
