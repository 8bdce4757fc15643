package com.kwai.sharelib.tools;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;
import com.google.gson.internal.d_2;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import fi.g_2;
import fi.j_2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

/**
 * Converts a parsed element tree into plain Java values: ArrayList for sequences, a map for
 * objects, and boxed primitives.
 */
public class MapDeserializer implements JsonDeserializer<Map<String, Object>> {

  @Override
  public Map<String, Object> deserialize(g_2 json, Type typeOfT,
      JsonDeserializationContext context) throws JsonParseException {
    Object o = PatchProxy.applyThreeRefs(json, typeOfT, context, this,
        MapDeserializer.class, "1");
    if (o != PatchProxyResult.class) {
      return (Map<String, Object>) o;
    }
    // The cast to Map is checked at runtime. A top-level value that converts to a list or
    // primitive throws ClassCastException here, and a null result passes through.
    return (Map<String, Object>) convertElement(json);
  }

  public Object convertElement(g_2 element) {
    Object o = PatchProxy.applyOneRefs(element, this, MapDeserializer.class, "2");
    if (o != PatchProxyResult.class) {
      return o;
    }

    // Each branch recurses, so containers nested to any depth are converted.
    if (element.t()) {
      ArrayList<Object> objList = new ArrayList<>();
      for (g_2 e : element.k()) {
        objList.add(convertElement(e));
      }
      return objList;
    } else if (element.v()) {
      Map<String, Object> objMap = new d_2<>();
      for (Map.Entry<String, g_2> entry : element.l().entrySet()) {
        objMap.put(entry.getKey(), convertElement(entry.getValue()));
      }
      return objMap;
    } else if (element.w()) {
      j_2 primitive = element.m();
      if (primitive.y()) {
        return primitive.c();
      } else if (primitive.B()) {
        return primitive.s();
      } else if (primitive.A()) {
        Number num = primitive.p();
        // Whole numbers become Long, all others Double.
        if (Math.ceil(num.doubleValue()) == num.longValue()) {
          return num.longValue();
        }
        return num.doubleValue();
      }
    }
    // Any element or primitive that matches none of the checks above becomes null.
    return null;
  }
}
