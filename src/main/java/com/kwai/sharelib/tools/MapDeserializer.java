/*
 * Turns a Gson JSON tree into plain Java values. deserialize hands the whole element to
 * convertElement, which recurses so that arrays become ArrayLists and objects become
 * insertion-ordered LinkedTreeMaps. Primitives are reduced to Boolean, String, Long or Double, and
 * JSON null becomes null.
 */
package com.kwai.sharelib.tools;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;
import com.google.gson.internal.LinkedTreeMap;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

public class MapDeserializer implements JsonDeserializer<Map<String, Object>> {

  @Override
  public Map<String, Object> deserialize(JsonElement json, Type typeOfT,
      JsonDeserializationContext context) throws JsonParseException {
    Object o = PatchProxy.applyThreeRefs(json, typeOfT, context, this,
        MapDeserializer.class, "1");
    if (o != PatchProxyResult.class) {
      return (Map<String, Object>) o;
    }
    return (Map<String, Object>) convertElement(json);
  }

  public Object convertElement(JsonElement element) {
    Object o = PatchProxy.applyOneRefs(element, this, MapDeserializer.class, "2");
    if (o != PatchProxyResult.class) {
      return o;
    }

    if (element.isJsonArray()) {
      ArrayList<Object> objList = new ArrayList<>();
      // Each element is converted recursively, so nested arrays and objects keep their shape and
      // order.
      for (JsonElement e : element.getAsJsonArray()) {
        objList.add(convertElement(e));
      }
      return objList;
    } else if (element.isJsonObject()) {
      Map<String, Object> objMap = new LinkedTreeMap<>();
      for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
        objMap.put(entry.getKey(), convertElement(entry.getValue()));
      }
      return objMap;
    } else if (element.isJsonPrimitive()) {
      JsonPrimitive primitive = element.getAsJsonPrimitive();
      if (primitive.isBoolean()) {
        return primitive.getAsBoolean();
      } else if (primitive.isString()) {
        return primitive.getAsString();
      } else if (primitive.isNumber()) {
        Number num = primitive.getAsNumber();
        // Whole numbers become Long, all others Double.
        if (Math.ceil(num.doubleValue()) == num.longValue()) {
          // For 3.0, ceil gives 3.0 and longValue gives 3, so 3L is returned; for 2.5, ceil gives
          // 3.0 against 2, so 2.5 comes back as a Double.
          return num.longValue();
        }
        return num.doubleValue();
      }
    }
    // Reached for JsonNull and for any primitive that is not a boolean, string or number.
    return null;
  }
}
