package app.pagehelper;

import android.content.Context;
import android.view.View;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * Keeps the page objects (contexts, activities, views) that page state refers to out of JSON, both
 * when writing and when reading.
 */
public class PageHelperExclusion implements ExclusionStrategy {

    @Override
    public boolean shouldSkipField(FieldAttributes field) {
        return shouldSkipClass(field.getDeclaredClass());
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return Context.class.isAssignableFrom(clazz) || View.class.isAssignableFrom(clazz);
    }
}
