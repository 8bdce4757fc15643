package com.kwai.component.homepage_interface.channel.model;

import com.kuaishou.android.model.feed.PhotoType;
import com.kwai.framework.model.feed.BaseFeed;

import app.feed2.PhotoTypes;

/**
 * A channel-template item of a feed; it tells PhotoTypes its photo type.
 */
public class ChannelTemplateFeed extends BaseFeed {

    public static void registerPhotoTypeProvider() {
        PhotoTypes.registerProvider(ChannelTemplateFeed.class, feed -> PhotoType.CHANNEL_TEMPLATE_FEED);
    }
}
