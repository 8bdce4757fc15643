package com.velbeno.gifshow.reminder.data.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Writes ReminderMoment.
 */
public class ReminderMomentSerializer implements JsonSerializer<ReminderMoment> {

    /** A Gson without the app's adapters, so that the fields are read and written as they are. */
    private static final Gson PLAIN = new Gson();

    @Override
    public JsonElement serialize(ReminderMoment src, Type typeOfSrc, JsonSerializationContext context) {
        return PLAIN.toJsonTree(src, ReminderMoment.class);
    }
}
