package app.presenter;

/**
 * Receives add, remove and update notifications for tagged items.
 */
public interface ItemActionListener
{
	void onAdd(@f0.a_2 TaggedItem item);

	void onRemove(@f0.a_2 TaggedItem item);

	void onUpdate(@f0.a_2 TaggedItem item);
}
