package com.kuaishou.android.model.feed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.mix.ImageMeta;
import com.kuaishou.android.model.mix.PhotoMeta;
import com.kuaishou.android.model.mix.VideoMeta;
import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.framework.model.user.User;
import com.velbeno.gifshow.entity.QPhoto;

import java.lang.reflect.Type;

import app.gson.GsonRegistry;

/**
 * Reads a feed item. The server sends one flat object; each part (CommonMeta, PhotoMeta, CoverMeta,
 * User and the picture or video part) is read from it, and the pictures decide the kind: an item
 * with an atlas or a single picture is an ImageFeed, any other a VideoFeed. A QPhoto is read as its
 * feed.
 */
public class FeedDeserializer implements JsonDeserializer<BaseFeed> {

    public static void register() {
        GsonRegistry.registerAdapter(BaseFeed.class, new FeedDeserializer());
        GsonRegistry.registerAdapter(QPhoto.class, (JsonDeserializer<QPhoto>) (json, typeOfT, context) ->
                new QPhoto(context.deserialize(json, BaseFeed.class)));
    }

    @Override
    public BaseFeed deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();
        ImageMeta imageMeta = context.deserialize(object, ImageMeta.class);
        boolean image = imageMeta.mAtlas != null || imageMeta.mSinglePicture != null;
        BaseFeed feed = image ? new ImageFeed() : new VideoFeed();
        feed.set(context.<CommonMeta>deserialize(object, CommonMeta.class));
        feed.set(context.<PhotoMeta>deserialize(object, PhotoMeta.class));
        feed.set(context.<CoverMeta>deserialize(object, CoverMeta.class));
        if (object.has("user_id")) {
            feed.set(context.<User>deserialize(object, User.class));
        }
        if (image) {
            feed.set(imageMeta);
        } else {
            feed.set(context.<VideoMeta>deserialize(object, VideoMeta.class));
        }
        return feed;
    }
}
