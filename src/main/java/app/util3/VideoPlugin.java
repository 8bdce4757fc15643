/*
 * Interface with no members of its own, narrowing Plugin to the type VideoPluginManager manages.
 */
package app.util3;

public interface VideoPlugin extends Plugin { }
