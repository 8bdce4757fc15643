package app.feed.model;

import java.util.List;

import extra.ExtraInfo;

import app.factory.Readiness;

public interface FeedModel extends Readiness {

	String getId();
	String getTitle();
	String getSubtitle();
	String getCoverUrl();

	int getItemCount();

	EntryInfo getAuthor();

	long getTimestamp();
	long getDuration();

	/**
	 * Tags come as TabInfo items; only this getter and none of the others carries androidx.annotation.NonNull.
	 */
	@androidx.annotation.NonNull
	List<TabInfo> getTags();

	CountProvider getStatus();
	ExtraInfo getExtra();

	BubbleConfig getBubble();

	boolean isLiked();
	boolean isPinned();
	boolean isTop();
	boolean isHidden();
	boolean isPrivate();
	boolean isVisible();
	boolean isEnabled();
	boolean isRead();
}
