package entity;

import com.kwai.framework.model.feed.BaseFeed;

/** An empty feed that pads a short looping feed; it stands for no photo. */
public class PlaceholderEntity extends BaseFeed {
}
