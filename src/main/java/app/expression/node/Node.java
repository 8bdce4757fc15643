/*
 * Base type for parsed expression nodes. Each node keeps its source text as name, which toString
 * returns. Subclasses are writable only if they override assign, because the default throws
 * IllegalArgumentException.
 */
package app.expression.node;

public abstract class Node implements app.expression.LogValue {

  public final String name;

  @Override
  public abstract Object evaluate(app.expression.FunctionContext context, Object target);

  @Override
  public String toString() {
    return name;
  }

  public void assign(app.expression.FunctionContext context, Object target) {
    throw new IllegalArgumentException("set not supported on " + name);
  }

  public Node(String name) {
    this.name = name;
  }
}
