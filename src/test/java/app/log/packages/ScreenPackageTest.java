/*
 * Checks that ScreenPackage's orientation is protobuf field 1 as a varint: 1 encodes to 0x08 0x01,
 * empty input decodes to 0, and 0x08 0x03 decodes to 3.
 */
package app.log.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import kotlinx.serialization.protobuf.ProtoBuf;
import org.junit.Test;

public class ScreenPackageTest {
  @Test
  public void encodesFieldOneAndDecodesEmptyAsZero() {
    ProtoBuf proto = ProtoBuf.Default;
    byte[] bytes = proto.encodeToByteArray(ScreenPackage.Companion.serializer(), new ScreenPackage(1));
    // 0x08 is field 1 with wire type 0 (varint), followed by the value 1.
    assertArrayEquals(new byte[] {0x08, 0x01}, bytes);
    ScreenPackage empty = proto.decodeFromByteArray(ScreenPackage.Companion.serializer(), new byte[0]);
    assertEquals(0, empty.orientation);
    assertEquals(3, proto.decodeFromByteArray(ScreenPackage.Companion.serializer(), new byte[] {0x08, 0x03}).orientation);
  }
}
