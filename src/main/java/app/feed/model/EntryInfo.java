package app.feed.model;

public interface EntryInfo {

	/**
	 * All three getters carry f0.a_2.
	 */
	@f0.a_2
	String getTitle();

	@f0.a_2
	String getIconUrl();

	@f0.a_2
	String getH5Url();
}
