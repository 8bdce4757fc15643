/*
 * Plain mutable holder for one item's title, subtitle, cover, author and count.
 */
package app.presenter;

public class ItemInfo
{
	@androidx.annotation.NonNull
	public String title;

	@androidx.annotation.NonNull
	public String subtitle;

	@androidx.annotation.NonNull
	public String cover;

	@androidx.annotation.NonNull
	public String author;

	public int count;
}
