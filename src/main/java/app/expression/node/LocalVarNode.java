/*
 * Resolves "local.<name>" and "local.<name>.<path>" against the FunctionContext passed to each
 * call, for reading and writing. The factory splits the text at the first dot after the prefix and
 * caches FunctionContext.indexOfLocal for the name. When that index is negative, the node falls
 * back to lookup by name. A path-free assign stores into the context's indexed array or named map,
 * while path access goes through AnalyticsHub.
 */
package app.expression.node;

import java.util.HashMap;

public class LocalVarNode extends Node {
  // Parses "local.<name>" and "local.<name>.<path>"
  public static final NodeFactory FACTORY = new NodeFactory() {
    @Override
    public int priority() {
      return 10;
    }

    @Override
    public Node parse(String expr) {
      // The length check rejects a bare "local.". For example, "local.row.total" gives name3 "row"
      // and path "total".
      if (expr.startsWith("local.") && expr.length() > 6) {
        String name = expr.substring(6);
        int index = name.indexOf('.');
        if (index < 0) {
          return new LocalVarNode(expr, name, app.expression.FunctionContext.indexOfLocal(name), null);
        } else {
          String name3 = name.substring(0, index);
          String path = name.substring(index + 1);
          return new LocalVarNode(expr, name3, app.expression.FunctionContext.indexOfLocal(name3), path);
        }
      }
      return null;
    }
  };

  public final String name3;
  public final int index;
  public final String path;

  public LocalVarNode(String name, String name3, int index, String path) {
    super(name);
    this.name3 = name3;
    this.index = index;
    this.path = path;
  }

  @Override
  public Object evaluate(app.expression.FunctionContext context, Object target) {
    int i = index;
    Object data = i < 0 ? context.getLocalByName(name3) : context.getLocalByIndex(i);
    return gk.AnalyticsHub.AnalyticsDispatcher(data, path);
  }

  @Override
  public void assign(app.expression.FunctionContext context, Object target) {
    if (path == null) {
      int i = index;
      if (i < 0) {
        // Local storage is allocated lazily
        if (context.namedLocals == null) {
          context.namedLocals = new HashMap<>();
        }
        context.namedLocals.put(name3, target);
      } else {
        if (context.locals == null) {
          // The array has a fixed 64 slots, so an index from indexOfLocal must be between 0 and 63
          // or the store throws ArrayIndexOutOfBoundsException.
          context.locals = new Object[64];
        }
        context.locals[i] = target;
      }
    } else {
      int i = index;
      // With a path, the local is read first and then changed in place, so nothing is allocated on
      // this branch.
      Object data = i < 0 ? context.getLocalByName(name3) : context.getLocalByIndex(i);
      gk.AnalyticsHub.setPathValue(data, path, target);
    }
  }
}
