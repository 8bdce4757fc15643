/*
 * Interface with one method, getOrder, returning an int.
 */
package app.util3;

public interface Ordered { int getOrder(); }
