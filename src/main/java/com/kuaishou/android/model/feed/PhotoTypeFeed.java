package com.kuaishou.android.model.feed;

import com.kwai.framework.model.feed.BaseFeed;

/**
 * A feed item whose kind is given by its type code (CommonMeta.mType).
 */
public class PhotoTypeFeed extends BaseFeed {
}
