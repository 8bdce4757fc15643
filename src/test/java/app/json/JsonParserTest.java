/*
 * Checks that parseJsonCached parses JSON into the given class and stores the result in the cache
 * under its key. It also checks what comes back when an existing object is supplied or the text is
 * empty.
 */
package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonParserTest {
  static class Foo {
    int x;
  }

  @Test
  public void parsesCachesAndReusesTypedData() {
    Foo foo = JsonParser.parseJsonCached("a", Foo.class, "{\"x\":1}", null);
    assertEquals(1, foo.x);
    assertSame(foo, JsonParser.cacheObjects.get("a"));
    Foo existing = new Foo();
    // When an existing object is passed in, it is returned as is rather than parsed from the new
    // JSON.
    assertSame(existing, JsonParser.parseJsonCached("b", Foo.class, "{\"x\":2}", existing));
    // Empty text with no existing object gives null.
    assertNull(JsonParser.parseJsonCached("c", Foo.class, "", null));
  }
}
