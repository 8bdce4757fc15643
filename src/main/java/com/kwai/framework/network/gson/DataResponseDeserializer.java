/*
 * Gson deserializer for the DataResponse envelope. It picks out two keys and hands the payload to
 * the context, so the payload's own registered adapters apply.
 */
package com.kwai.framework.network.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.network.DataResponse;

/**
 * Reads a DataResponse: "result" as the code and "data" as the payload, of the type argument.
 */
public class DataResponseDeserializer implements JsonDeserializer<DataResponse<?>> {

    @Override
    public DataResponse<?> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        DataResponse<Object> response = new DataResponse<>();
        JsonObject object = json.getAsJsonObject();
        // A missing or JSON null result leaves mResult at the value a new DataResponse starts
        // with.
        if (object.has("result") && !object.get("result").isJsonNull()) {
            response.mResult = object.get("result").getAsInt();
        }
        // With DataResponse<User> the data is read as User. A raw DataResponse has no type
        // argument, so mData is left unset.
        if (object.has("data") && typeOfT instanceof ParameterizedType) {
            response.mData = context.deserialize(object.get("data"), ((ParameterizedType) typeOfT).getActualTypeArguments()[0]);
        }
        return response;
    }
}
