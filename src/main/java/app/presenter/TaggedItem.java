/*
 * Describes an item by id, title, subtitle and priority, and carries a media payload as its tag.
 */
package app.presenter;

import mediamodel.MediaPayload;

public interface TaggedItem
{
	@androidx.annotation.NonNull
	String getBizId();

	String getTitle();

	String getSubtitle();

	int getPriority();

	@androidx.annotation.NonNull
	MediaPayload getTag();
}
