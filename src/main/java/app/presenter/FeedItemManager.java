package app.presenter;

import java.util.List;

/**
 * Adds and removes feed item presenters and reports the selected indexes.
 */
public interface FeedItemManager
{
	void addItem(@f0.a_2 FeedItemPresenter presenter);

	void removeItem(@f0.a_2 FeedItemPresenter presenter);

	List<Integer> getSelectedIndexes();
}
