package com.kwai.component.kcube.model.model.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import app.tabbiz.TabBizParams;

/**
 * Writes TabBizParams.
 */
public class TabBizParamsSerializer implements JsonSerializer<TabBizParams> {

    /** A Gson without the app's adapters, so that the fields are read and written as they are. */
    private static final Gson PLAIN = new Gson();

    @Override
    public JsonElement serialize(TabBizParams src, Type typeOfSrc, JsonSerializationContext context) {
        return PLAIN.toJsonTree(src, TabBizParams.class);
    }
}
