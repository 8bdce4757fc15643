/*
 * Turns expression text into a Node and reports a priority. The shown implementations return null
 * for text they don't accept.
 */
package app.expression.node;

public interface NodeFactory {
  int priority();

  Node parse(String name);
}
