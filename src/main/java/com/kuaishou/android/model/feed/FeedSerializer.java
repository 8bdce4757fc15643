/*
 * Flattens a feed into one JSON object by serializing each part the feed holds, in PARTS order,
 * and copying that part's top-level fields into the result. register installs this serializer,
 * plus a QPhoto adapter that writes the photo's mEntity as a BaseFeed.
 */
package com.kuaishou.android.model.feed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.mix.ImageMeta;
import com.kuaishou.android.model.mix.PhotoMeta;
import com.kuaishou.android.model.mix.VideoMeta;
import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.framework.model.user.User;
import com.velbeno.gifshow.entity.QPhoto;

import java.lang.reflect.Type;
import java.util.Map;

import app.gson.GsonRegistry;

/**
 * Writes a feed item back as the one flat object FeedDeserializer reads: the fields of all its
 * parts side by side. A QPhoto is written as its feed.
 */
public class FeedSerializer implements JsonSerializer<BaseFeed> {

    /**
     * Parts are merged in this order, and a later add replaces an earlier key. For example, if
     * CommonMeta and VideoMeta both wrote "id", the output would keep VideoMeta's value.
     */
    private static final Class<?>[] PARTS = {CommonMeta.class, PhotoMeta.class, CoverMeta.class, User.class, VideoMeta.class, ImageMeta.class};

    public static void register() {
        GsonRegistry.registerAdapter(BaseFeed.class, new FeedSerializer());
        GsonRegistry.registerAdapter(QPhoto.class, (JsonSerializer<QPhoto>) (src, typeOfSrc, context) ->
                context.serialize(src.mEntity, BaseFeed.class));
    }

    @Override
    public JsonElement serialize(BaseFeed src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject object = new JsonObject();
        for (Class<?> part : PARTS) {
            Object model = src.get(part);
            // A missing part adds nothing, so a video feed with no ImageMeta writes no picture
            // fields.
            if (model == null) {
                continue;
            }
            JsonElement tree = context.serialize(model, part);
            // A part that serializes to anything other than an object, such as JSON null, is
            // dropped.
            if (tree.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : tree.getAsJsonObject().entrySet()) {
                    object.add(entry.getKey(), entry.getValue());
                }
            }
        }
        return object;
    }
}
