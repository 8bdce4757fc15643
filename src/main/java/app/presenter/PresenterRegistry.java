/*
 * registerListener has an empty body, so the listener is neither stored nor called.
 */
package app.presenter;

public final class PresenterRegistry
{
	public static void registerListener(PresenterListener listener)
	{
	}
}
