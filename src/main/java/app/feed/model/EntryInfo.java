/*
 * Read-only interface that gives an entry's title, icon URL and H5 link.
 */
package app.feed.model;

public interface EntryInfo {

	/**
	 * All three getters carry androidx.annotation.NonNull.
	 */
	@androidx.annotation.NonNull
	String getTitle();

	@androidx.annotation.NonNull
	String getIconUrl();

	@androidx.annotation.NonNull
	String getH5Url();
}
