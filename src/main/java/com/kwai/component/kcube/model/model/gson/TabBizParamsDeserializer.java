package com.kwai.component.kcube.model.model.gson;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import app.tabbiz.TabBizParams;

/**
 * Reads TabBizParams.
 */
public class TabBizParamsDeserializer implements JsonDeserializer<TabBizParams> {

    /** A Gson without the app's adapters, so that the fields are read and written as they are. */
    private static final Gson PLAIN = new Gson();

    @Override
    public TabBizParams deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return PLAIN.fromJson(json, TabBizParams.class);
    }
}
