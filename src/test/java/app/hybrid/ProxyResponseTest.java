/*
 * Checks that ProxyResponse keeps the given mime type and charset, returns "" as data for an empty
 * stream, and reports UTF-8 when no charset is given. It runs as plain JUnit, without Robolectric.
 */
package app.hybrid;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import org.junit.Test;

public class ProxyResponseTest {
  @Test
  public void keepsMimeTypeAndFallsBackToUtf8() {
    ProxyResponse gbk = new ProxyResponse("text/html", "GBK", new ByteArrayInputStream(new byte[0]));
    assertEquals("text/html", gbk.getMimeType());
    assertEquals("GBK", gbk.getCharsetOrDefault());
    assertEquals("", gbk.getData());
    assertEquals("UTF-8", new ProxyResponse("image/png", null, null).getCharsetOrDefault());
  }
}
