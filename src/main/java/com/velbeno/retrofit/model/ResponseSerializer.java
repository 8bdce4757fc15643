/*
 * Turns an ApiResponse into one flat JSON object: the serialized body's own fields, plus "result"
 * from the code and "error_msg" only when a message is present.
 */
package com.velbeno.retrofit.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import response.ApiResponse;

/**
 * Writes ApiResponse back as the server sent it: the body's fields with "result" and "error_msg".
 */
public class ResponseSerializer implements JsonSerializer<ApiResponse<?>> {

    @Override
    public JsonElement serialize(ApiResponse<?> src, Type typeOfSrc, JsonSerializationContext context) {
        JsonElement body = src.body() == null ? null : context.serialize(src.body());
        // A null body, or one that serializes to something other than an object (an array, a
        // string), adds no fields; an object body is deep-copied before the two properties are
        // added.
        JsonObject object = body != null && body.isJsonObject() ? body.getAsJsonObject().deepCopy() : new JsonObject();
        object.addProperty("result", src.code());
        if (src.errorMsg() != null) {
            object.addProperty("error_msg", src.errorMsg());
        }
        return object;
    }
}
