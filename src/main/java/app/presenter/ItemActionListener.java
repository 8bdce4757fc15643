/*
 * Receives add, remove and update notifications for tagged items.
 */
package app.presenter;

public interface ItemActionListener
{
	void onAdd(@androidx.annotation.NonNull TaggedItem item);

	void onRemove(@androidx.annotation.NonNull TaggedItem item);

	void onUpdate(@androidx.annotation.NonNull TaggedItem item);
}
