/*
 * Card callback with a start hook and an event hook that receives a card presenter and an action
 * listener.
 */
package app.presenter;

public interface CardListener
{
	void onStart();

	void onEvent(@androidx.annotation.NonNull AbstractCardPresenter cardPresenter,
							 @androidx.annotation.NonNull ItemActionListener actionListener);
}
