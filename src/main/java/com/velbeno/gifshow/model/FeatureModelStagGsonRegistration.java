package com.velbeno.gifshow.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.kwai.framework.util.gson.GsonLifeCycleEnabler;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The Gson registration of the feature models: their factory and their lifecycle callback.
 */
public final class FeatureModelStagGsonRegistration {

    private FeatureModelStagGsonRegistration() {
    }

    /** Feature models need no step after they are read. */
    public static final class LifeCycleCallback implements GsonLifeCycleEnabler.LifeCycleCallback {

        public static final LifeCycleCallback INSTANCE = new LifeCycleCallback();

        private LifeCycleCallback() {
        }

        @Override
        public void onDeserialized(Object value) {
        }
    }

    /** The feature models' adapters. None of them is in this app, so every type is left to the next factory. */
    public static final class FeatureModelStagFactory implements TypeAdapterFactory {

        private FeatureModelStagFactory() {
        }

        public FeatureModelStagFactory(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            return null;
        }
    }
}
