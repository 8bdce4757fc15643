/*
 * Resolves "global.<name>" and "global.<name>.<path>" expressions against the shared
 * gk.GlobalVariables store, so they can be read or written. The factory splits the text after the
 * prefix at its first dot and caches the slot from GlobalVariables.indexOf. The evaluate and
 * assign methods use that slot when it is zero or more, and otherwise look the variable up by
 * name. Path access is handed to AnalyticsHub.
 */
package app.expression.node;

public class GlobalVarNode extends Node {
  // Parses "global.<name>" and "global.<name>.<path>"
  public static final NodeFactory FACTORY = new NodeFactory() {
    @Override
    public int priority() {
      return 11;
    }

    @Override
    public Node parse(String expr) {
      // The length check rejects a bare "global.". For example, "global.user.id" yields name2
      // "user" and path "id".
      if (expr.startsWith("global.") && expr.length() > 7) {
        String name = expr.substring(7);
        int index = name.indexOf('.');
        if (index < 0) {
          return new GlobalVarNode(expr, name, gk.GlobalVariables.indexOf(name), null);
        } else {
          String name2 = name.substring(0, index);
          String path = name.substring(index + 1);
          return new GlobalVarNode(expr, name2, gk.GlobalVariables.indexOf(name2), path);
        }
      }
      return null;
    }
  };

  public final String name2;
  public final int index;
  public final String path;

  public GlobalVarNode(String name, String name2, int index, String path) {
    super(name);
    this.name2 = name2;
    this.index = index;
    this.path = path;
  }

  @Override
  public Object evaluate(app.expression.FunctionContext context, Object target) {
    int i = index;
    // A null path is passed on unchanged here, so reading the whole variable also goes through
    // AnalyticsDispatcher.
    Object data = i < 0 ? gk.GlobalVariables.getByName(name2) : gk.GlobalVariables.getByIndex(i);
    return gk.AnalyticsHub.AnalyticsDispatcher(data, path);
  }

  @Override
  public void assign(app.expression.FunctionContext context, Object target) {
    if (path == null) {
      int i = index;
      if (i < 0) {
        // Without a path, the holder is replaced rather than its value changed. An unindexed name
        // goes into namedValues.
        gk.GlobalVariables.ValueHolder holder = new gk.GlobalVariables.ValueHolder(target);
        gk.GlobalVariables.namedValues.put(name2, holder);
      } else {
        gk.GlobalVariables.ValueHolder holder = new gk.GlobalVariables.ValueHolder(target);
        gk.GlobalVariables.indexedValues[i] = holder;
      }
    } else {
      int i = index;
      // With a path, the existing variable is looked up and changed in place through setPathValue.
      Object data = i < 0 ? gk.GlobalVariables.getByName(name2) : gk.GlobalVariables.getByIndex(i);
      gk.AnalyticsHub.setPathValue(data, path, target);
    }
  }
}
