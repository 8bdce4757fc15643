package app.presenter;

import java.util.List;

public interface ItemSource
{
	String getBizId();

	String getTitle();

	String getSubtitle();

	List<ItemInfo> getItems();

	int getCount();

	void addItem(@f0.a_2 ItemInfo item);

	/**
	 * Builds an ItemSource bound to a given page presenter.
	 */
	interface Factory
	{
		ItemSource create(@f0.a_2 AbstractPagePresenter pagePresenter);
	}
}
