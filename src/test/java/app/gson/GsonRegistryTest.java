/*
 * Checks the shared Gson in GsonRegistry.kwaiGson: it reads a server reply into ApiResponse
 * through a registered adapter, and an adapter registered later changes how that same live
 * instance serializes. The IoC table is installed once, before both tests of the class.
 */
package app.gson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import java.util.Map;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import response.ApiResponse;
import testing.IocTable;

@RunWith(RobolectricTestRunner.class)
public class GsonRegistryTest {
  /**
   * x is fixed at 1, so the serializer's output is known: "P1".
   */
  static class Point {
    int x = 1;
  }

  @BeforeClass
  public static void installIoc() {
    IocTable.install();
  }

  @Test
  public void serverReplyReadsIntoApiResponseThroughTheRegisteredAdapter() {
    // result 1 reads as success, and error_msg becomes errorMsg(); the other field, name, ends up
    // in the body map.
    ApiResponse<Map<String, Object>> reply = GsonRegistry.kwaiGson.fromJson(
        "{\"result\":1,\"error_msg\":\"ok\",\"name\":\"shop\"}",
        new TypeToken<ApiResponse<Map<String, Object>>>() {}.getType());
    assertTrue(reply.isSuccess());
    assertEquals("ok", reply.errorMsg());
    assertEquals("shop", reply.body().get("name"));
  }

  @Test
  public void adapterRegisteredAfterCreationTakesOverTheLiveGson() {
    // kwaiGson is read only after the registration and already uses the new serializer, which
    // writes a Point as the JSON string "P1".
    GsonRegistry.registerAdapter(Point.class, (JsonSerializer<Point>) (p, t, c) -> new JsonPrimitive("P" + p.x));
    assertEquals("\"P1\"", GsonRegistry.kwaiGson.toJson(new Point()));
  }
}
