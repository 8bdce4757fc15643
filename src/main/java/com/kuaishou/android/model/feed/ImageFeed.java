package com.kuaishou.android.model.feed;

import com.kuaishou.android.model.mix.ImageMeta;
import com.kwai.framework.model.feed.BaseFeed;

/**
 * A picture item of a feed. Its pictures (ImageMeta) are also kept in mImageModel.
 */
public class ImageFeed extends BaseFeed {

    public ImageMeta mImageModel;

    @Override
    public void set(Object model) {
        super.set(model);
        if (model instanceof ImageMeta) {
            mImageModel = (ImageMeta) model;
        }
    }
}
