package app.presenter;

import mediamodel.MediaPayload;

/**
 * Item with an id, display text, priority and a MediaPayload tag.
 */
public interface TaggedItem
{
	@f0.a_2
	String getBizId();

	String getTitle();

	String getSubtitle();

	int getPriority();

	@f0.a_2
	MediaPayload getTag();
}
