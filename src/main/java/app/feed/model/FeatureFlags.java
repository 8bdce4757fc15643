/*
 * isEnabled ignores its HomeContext and returns false on every call.
 */
package app.feed.model;

public final class FeatureFlags {

	public static boolean isEnabled(HomeContext context) {
		return false;
	}
}
