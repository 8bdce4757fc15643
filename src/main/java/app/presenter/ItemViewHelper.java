/*
 * Static feed item helpers. onShow and onHide do nothing, and getLayoutId returns the shared
 * interface constant whatever presenter is passed.
 */
package app.presenter;

public final class ItemViewHelper
{
	public static void onShow(FeedItemPresenter presenter)
	{
	}

	@androidx.annotation.NonNull
	public static int getLayoutId(FeedItemPresenter presenter)
	{
		return presenter.layoutId;
	}

	public static void onHide(FeedItemPresenter presenter)
	{
	}
}
