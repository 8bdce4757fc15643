/*
 * Resolves "$" and "$.<path>" against the root returned by context.getRoot(). The bare "$" form
 * gets a null path. Reads and writes go through AnalyticsHub.
 */
package app.expression.node;

public class RootNode extends Node {
  // Parses "$" (the root itself) and "$.<path>"
  public static final NodeFactory FACTORY = new NodeFactory() {
    @Override
    public int priority() {
      return 6;
    }

    @Override
    public Node parse(String expr) {
      if (expr.startsWith("$")) {
        if (expr.length() == 1) {
          return new RootNode(expr, null);
        }
        // Text such as "$x" starts with "$" but not "$.", so it falls through and returns null.
        if (expr.startsWith("$.")) {
          return new RootNode(expr, expr.substring(2));
        }
      }
      return null;
    }
  };

  public final String path;

  public RootNode(String name, String path) {
    super(name);
    this.path = path;
  }

  @Override
  public Object evaluate(app.expression.FunctionContext context, Object target) {
    return gk.AnalyticsHub.AnalyticsDispatcher(context.getRoot(), path);
  }

  @Override
  public void assign(app.expression.FunctionContext context, Object target) {
    // The target argument is the value written, not an object to resolve from.
    gk.AnalyticsHub.setPathValue(context.getRoot(), path, target);
  }
}
