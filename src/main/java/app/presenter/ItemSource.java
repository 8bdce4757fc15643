/*
 * Supplies a titled list of items with a count and accepts new items; Factory builds one for a
 * page presenter.
 */
package app.presenter;

import java.util.List;

public interface ItemSource
{
	String getBizId();

	String getTitle();

	String getSubtitle();

	List<ItemInfo> getItems();

	int getCount();

	void addItem(@androidx.annotation.NonNull ItemInfo item);

	interface Factory
	{
		ItemSource create(@androidx.annotation.NonNull AbstractPagePresenter pagePresenter);
	}
}
