/*
 * Single-method interface that supplies an integer count.
 */
package app.feed.model;

public interface CountProvider {

	int getCount();
}
