package app.presenter;

/**
 * Mutable display data for one item: text, cover, author and count.
 */
public class ItemInfo
{
	@f0.a_2
	public String title;

	@f0.a_2
	public String subtitle;

	@f0.a_2
	public String cover;

	@f0.a_2
	public String author;

	public int count;
}
