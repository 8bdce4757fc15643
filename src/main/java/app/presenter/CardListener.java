package app.presenter;

/**
 * onEvent hands over a card presenter together with its item action listener.
 */
public interface CardListener
{
	void onStart();

	void onEvent(@f0.a_2 AbstractCardPresenter cardPresenter,
							 @f0.a_2 ItemActionListener actionListener);
}
