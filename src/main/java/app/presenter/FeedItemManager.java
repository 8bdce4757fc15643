/*
 * Adds and removes feed item presenters and reports the selected positions as a list of indexes.
 */
package app.presenter;

import java.util.List;

public interface FeedItemManager
{
	void addItem(@androidx.annotation.NonNull FeedItemPresenter presenter);

	void removeItem(@androidx.annotation.NonNull FeedItemPresenter presenter);

	List<Integer> getSelectedIndexes();
}
