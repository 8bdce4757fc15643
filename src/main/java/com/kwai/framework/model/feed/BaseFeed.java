package com.kwai.framework.model.feed;

import com.kuaishou.android.model.mix.CommonMeta;

import com.smile.gifshow.annotation.provider.v2.AccessorGroup;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import app.valuestore.ObjectHolder;

/**
 * One item of a feed. Its data is held as parts by class (CommonMeta, PhotoMeta, User, VideoMeta,
 * ImageMeta...), which the feed's JSON fills and callers read back by their class.
 */
public abstract class BaseFeed implements Serializable, ObjectHolder {

    private final Map<Class<?>, Object> mModels = new LinkedHashMap<>();

    private final Map<String, Object> mNamedModels = new LinkedHashMap<>();

    /** The part of the given class, or null when the feed has none. */
    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> clazz) {
        return (T) mModels.get(clazz);
    }

    public <T> T getModel(Class<T> clazz) {
        return get(clazz);
    }

    /** Puts a part under its own class, replacing the earlier one. */
    @Override
    public void set(Object model) {
        if (model != null) {
            mModels.put(model.getClass(), model);
        }
    }

    @Override
    public <T> T getService(Class<T> clazz) {
        return get(clazz);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getServiceByName(String name) {
        return (T) mNamedModels.get(name);
    }

    @Override
    public Set<Object> getServices() {
        Set<Object> all = new LinkedHashSet<>(mModels.values());
        all.addAll(mNamedModels.values());
        return all;
    }

    @Override
    public <T> void putTyped(Class<T> clazz, T model) {
        mModels.put(clazz, model);
    }

    @Override
    public void putNamed(String name, Object model) {
        mNamedModels.put(name, model);
    }

    @Override
    public AccessorGroup getAccessors() {
        AccessorGroup group = new AccessorGroup();
        for (Map.Entry<Class<?>, Object> entry : mModels.entrySet()) {
            group.putByClass(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, Object> entry : mNamedModels.entrySet()) {
            group.putByName(entry.getKey(), entry.getValue());
        }
        return group;
    }

    /** The item's id, from its CommonMeta. */
    public String getId() {
        Object meta = mModels.get(CommonMeta.class);
        return meta == null ? null : ((CommonMeta) meta).mId;
    }
}
