package com.kwai.framework.model.feed;

import com.kuaishou.android.model.mix.CommonMeta;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One item of a feed. Its data is held as parts by class (CommonMeta, PhotoMeta, User, VideoMeta,
 * ImageMeta...), which the feed's JSON fills and callers read back by their class.
 */
public abstract class BaseFeed implements Serializable {

    private final Map<Class<?>, Object> mModels = new LinkedHashMap<>();

    /** The part of the given class, or null when the feed has none. */
    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> clazz) {
        return (T) mModels.get(clazz);
    }

    public <T> T getModel(Class<T> clazz) {
        return get(clazz);
    }

    /** Puts a part under its own class, replacing the earlier one. */
    public <T> void set(T model) {
        if (model != null) {
            mModels.put(model.getClass(), model);
        }
    }

    /** The item's id, from its CommonMeta. */
    public String getId() {
        Object meta = mModels.get(CommonMeta.class);
        return meta == null ? null : ((CommonMeta) meta).mId;
    }
}
