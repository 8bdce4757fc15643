/*
 * ServiceLocator subtype with no members of its own; VideoPluginManager fetches it to look up
 * VideoPlugin services.
 */
package app.util3;

public interface VideoPluginHost extends ServiceLocator {
}
