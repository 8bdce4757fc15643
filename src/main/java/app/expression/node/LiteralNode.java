/*
 * Parses only exact literal texts found in REGISTRY, such as "null", "true" and "false", into
 * shared constant nodes. Evaluating one returns its stored value and ignores the context and
 * target.
 */
package app.expression.node;

import java.util.HashMap;

public class LiteralNode extends Node {
  public static final NodeFactory FACTORY = new NodeFactory() {
    @Override
    public int priority() {
      return 5;
    }

    @Override
    public Node parse(String expr) {
      return REGISTRY.get(expr);
    }
  };
  public static final LiteralNode NULL = new LiteralNode("null", null);
  public static final LiteralNode TRUE = new LiteralNode("true", true);
  public static final LiteralNode FALSE = new LiteralNode("false", false);
  /**
   * The static block runs after this initializer, so REGISTRY already exists when the three
   * constants are registered.
   */
  public static final HashMap<String, LiteralNode> REGISTRY = new HashMap<>();
  static {
    register(NULL);
    register(TRUE);
    register(FALSE);
  }

  /**
   * A later node with the same name replaces the earlier entry.
   */
  public static void register(LiteralNode node) {
    REGISTRY.put(node.name, node);
  }

  public final Object value;

  public LiteralNode(String name, Object value) {
    super(name);
    this.value = value;
  }

  @Override
  public Object evaluate(app.expression.FunctionContext context, Object target) {
    return value;
  }
}
