/*
 * Prepares each ProfileFeedResponse for its ProfileFeedPageList. Every item is tagged with source
 * 5 and the response's llsid, and its stream type is set to 1. The current photo and the first
 * item's user id are logged. On the first page a leading live item may be dropped, and the outcome
 * is recorded in firstLiveRemoved.
 */
package app.pagelist;

import com.kwai.library.slide.base.pagelist.ProfileFeedPageList;
import com.velbeno.gifshow.model.response.ProfileFeedResponse;

import config.flags.GlobalConfig;
import app.feed2.QPhotoUtils;
import logging.TagLogger;

import io.reactivex.functions.Consumer;

/**
 * 作者主页数据消费者
 */
public final class ProfileFeedConsumer implements Consumer {

    public final ProfileFeedPageList pageList;

    public ProfileFeedConsumer(ProfileFeedPageList pageList) {
        this.pageList = pageList;
    }

    @Override
    public void accept(Object o) {
      ProfileFeedPageList pageList = this.pageList;
      ProfileFeedResponse profileFeedResponse = (ProfileFeedResponse) o;
      // A null response leaves the items and the firstLiveRemoved flag untouched.
      if (profileFeedResponse != null) {
        QPhotoUtils.setSourceAndLoadSequence(profileFeedResponse.getItems(), 5, profileFeedResponse.getLlsid());
        QPhotoUtils.setStreamType(profileFeedResponse.getItems(), 1);
        if (pageList.currentPhoto != null) {
          TagLogger.getInstance().log("GROOT", "ProfileFeedPL , request finish -- currentPhoto = " + pageList.currentPhoto.toString());
        } else {
          TagLogger.getInstance().log("GROOT", "ProfileFeedPL , request finish -- currentPhoto = null");
        }
        // A null or empty item list, or a null first item, only skips this log line.
        if (!(profileFeedResponse.getItems() == null || profileFeedResponse.getItems().isEmpty() || profileFeedResponse.getItems().get(0) == null)) {
          TagLogger.getInstance().log("GROOT", "ProfileFeedPL , requestUserID = " + profileFeedResponse.getItems().get(0).getUserId());
        }
        if (pageList.isFirstPage()) {
          // The leading live item is removed when tracing is on or keepFirstLive is false.
          // Example: with keepFirstLive true and tracing off, a live first item is kept and
          // firstLiveRemoved becomes false.
          if ((GlobalConfig.traceEnabled || !pageList.keepFirstLive) && profileFeedResponse.getItems() != null && !profileFeedResponse.getItems().isEmpty() && profileFeedResponse.getItems().get(0).isLiveStream()) {
            pageList.firstLiveRemoved = true;
            profileFeedResponse.getItems().remove(0);
          } else {
            pageList.firstLiveRemoved = false;
          }
        }
      }
    }
}
