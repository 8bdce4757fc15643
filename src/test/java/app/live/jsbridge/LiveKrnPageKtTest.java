package app.live.jsbridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class LiveKrnPageKtTest {
  private static LiveKrnPageHost host(List<Object[]> calls) {
    return (LiveKrnPageHost) Proxy.newProxyInstance(LiveKrnPageHost.class.getClassLoader(),
        new Class<?>[] {LiveKrnPageHost.class}, (proxy, method, args) -> {
          calls.add(new Object[] {method.getName(), args[0], args[1]});
          return null;
        });
  }

  @Test
  public void openByUrlAsksTheHostWithoutCallback() {
    List<Object[]> calls = new ArrayList<>();
    assertNull(LiveKrnPageKt.openPageByUrl(host(calls), "kwai://krn?bundleId=live"));
    assertArrayEquals(new Object[] {"openPageWithCallback", "kwai://krn?bundleId=live", null}, calls.get(0));
  }

  @Test
  public void nullKeyFailsBeforeTheHostIsAsked() {
    List<Object[]> calls = new ArrayList<>();
    try {
      LiveKrnPageKt.openPageByKey(host(calls), null, null);
    } catch (NullPointerException expected) {
      assertEquals(0, calls.size());
      return;
    }
    throw new AssertionError("no exception");
  }

  @Test
  public void failedResultSerializesItsMessage() {
    LiveJsCommandResult failed = new LiveJsCommandResult(0, null, "bad", null, false, 0, null);
    assertEquals("{\"result\":0,\"error\":\"bad\"}", failed.toJson(true, true));
    assertEquals("{\"result\":0,\"error\":\"bad\"}", failed.cachedJson);
  }
}
