/*
 * Checks the expression nodes that read and write variables: GlobalVarNode for "global.",
 * LocalVarNode for "local.", RootNode for "$", and LiteralNode. Each FACTORY.parse returns a node,
 * or null when the text does not fit that node's form. Assigning through one parsed node and
 * evaluating through another parsed from the same text must give back the value, because both work
 * on the shared FunctionContext.
 */
package app.expression.node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.expression.FunctionContext;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlobalVarNodeTest {
  @Test
  public void parsesNameAndPathAndRejectsBarePrefix() {
    GlobalVarNode node = (GlobalVarNode) GlobalVarNode.FACTORY.parse("global.user.id");
    // The text after "global." splits into the name "user" and the remaining path "id".
    assertEquals("user", node.name2);
    assertEquals("id", node.path);
    // A bare prefix with no name parses to null, and so does text with another node's prefix.
    assertNull(GlobalVarNode.FACTORY.parse("global."));
    assertNull(LocalVarNode.FACTORY.parse("global.user"));
  }

  @Test
  public void assignsAndEvaluatesThroughPaths() {
    FunctionContext context = new FunctionContext(new HashMap<String, Object>());
    Map<String, Object> user = new HashMap<>();
    // The map is stored as "user" first, so the path assignment on the next line has a map to
    // write "id" into.
    GlobalVarNode.FACTORY.parse("global.user").assign(context, user);
    GlobalVarNode.FACTORY.parse("global.user.id").assign(context, 7);
    assertEquals(7, GlobalVarNode.FACTORY.parse("global.user.id").evaluate(context, null));

    LocalVarNode.FACTORY.parse("local.item").assign(context, "x");
    assertEquals("x", LocalVarNode.FACTORY.parse("local.item").evaluate(context, null));

    // "$.a" writes key "a" into the context's root map, and "$" alone evaluates to that very root
    // object.
    RootNode.FACTORY.parse("$.a").assign(context, 1);
    assertEquals(1, RootNode.FACTORY.parse("$.a").evaluate(context, null));
    assertSame(context.getRoot(), RootNode.FACTORY.parse("$").evaluate(context, null));
    // "$a" has no dot after the "$", so it is not a root path.
    assertNull(RootNode.FACTORY.parse("$a"));
    assertEquals(Boolean.TRUE, LiteralNode.FACTORY.parse("true").evaluate(context, null));
  }

  /**
   * Literals cannot be assigned: assign throws IllegalArgumentException, even with a null root.
   */
  @Test(expected = IllegalArgumentException.class)
  public void literalIsReadOnly() {
    LiteralNode.TRUE.assign(new FunctionContext(null), false);
  }
}
