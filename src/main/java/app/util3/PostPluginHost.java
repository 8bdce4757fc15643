/*
 * ServiceLocator subtype with no members of its own; PostPluginManager fetches it to look up
 * PostPlugin services.
 */
package app.util3;

public interface PostPluginHost extends ServiceLocator {
}
