/*
 * Receives a page presenter and a feed item manager on bind, and a signal on unbind.
 */
package app.presenter;

public interface PresenterListener
{
	void onBind(@androidx.annotation.NonNull AbstractPagePresenter pagePresenter,
							@androidx.annotation.NonNull FeedItemManager feedItemManager);

	void onUnbind();
}
