/*
 * Maps a BaseFeed to an AdModel, optionally with an int timestamp; convert is untyped.
 */
package app.feed.ui2;

import com.kwai.framework.model.feed.BaseFeed;

import app.ad.AdModel;
import app.factory.Readiness;

public interface ModelMapper extends Readiness {
    AdModel toModelAt(BaseFeed photo, int timestamp);

    AdModel toModel(BaseFeed photo);

    Object convert(Object value);
}
