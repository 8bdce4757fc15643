/*
 * Interface with no members of its own, narrowing Plugin to the type PostPluginManager manages.
 */
package app.util3;

public interface PostPlugin extends Plugin { }
