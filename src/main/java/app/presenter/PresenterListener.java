package app.presenter;

/**
 * Callbacks that pair a page presenter with its feed item manager.
 */
public interface PresenterListener
{
	void onBind(@f0.a_2 AbstractPagePresenter pagePresenter,
							@f0.a_2 FeedItemManager feedItemManager);

	void onUnbind();
}
