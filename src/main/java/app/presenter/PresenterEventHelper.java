/*
 * registerEvents has an empty body, so the listener is neither stored nor called.
 */
package app.presenter;

public final class PresenterEventHelper
{
	public static void registerEvents(CardListener listener)
	{
	}
}
