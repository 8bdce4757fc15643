package com.velbeno.retrofit.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import response.ApiResponse;

/**
 * Reads a whole server reply into ApiResponse: the code from "result", the message from
 * "error_msg" and the body, of the type argument, from the whole reply.
 */
public class ResponseDeserializer implements JsonDeserializer<ApiResponse<?>> {

    @Override
    public ApiResponse<?> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject object = json.getAsJsonObject();
        int code = object.has("result") && !object.get("result").isJsonNull() ? object.get("result").getAsInt() : 0;
        String message = object.has("error_msg") && !object.get("error_msg").isJsonNull()
                ? object.get("error_msg").getAsString() : null;
        Object body = typeOfT instanceof ParameterizedType
                ? context.deserialize(json, ((ParameterizedType) typeOfT).getActualTypeArguments()[0]) : null;
        return new ApiResponse<>(body, code, message);
    }
}
