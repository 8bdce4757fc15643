/*
 * Round-trips list and optional log packages through kotlinx protobuf. Two empty PhotoPackage
 * entries encode as two zero-length records in field 1, and empty input decodes to an empty list.
 * BusinessPackage's custom field stays null unless field 2 is present.
 */
package app.log.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import kotlinx.serialization.protobuf.ProtoBuf;
import org.junit.Test;

public class PackageListsTest {
  private final ProtoBuf proto = ProtoBuf.Default;

  @Test
  public void photoListRoundTripsAsRepeatedFieldOne() {
    PhotoShowPackage show = new PhotoShowPackage(Arrays.asList(new PhotoPackage(), new PhotoPackage()));
    byte[] bytes = proto.encodeToByteArray(PhotoShowPackage.Companion.serializer(), show);
    // Each 0x0a is field 1 with wire type 2 (length-delimited), followed by a length of 0; there
    // is one pair per list element.
    assertArrayEquals(new byte[] {0x0a, 0x00, 0x0a, 0x00}, bytes);
    assertEquals(show, proto.decodeFromByteArray(PhotoShowPackage.Companion.serializer(), bytes));
    assertEquals(0, proto.decodeFromByteArray(PhotoShowPackage.Companion.serializer(), new byte[0]).photoPackage.size());
  }

  @Test
  public void businessCustomIsNullUnlessPresent() {
    // Field 1, length 1, byte 'x' sets businessLine; field 2 is absent, so custom stays null.
    BusinessPackage line = proto.decodeFromByteArray(BusinessPackage.Companion.serializer(), new byte[] {0x0a, 0x01, 'x'});
    assertEquals("x", line.businessLine);
    assertNull(line.custom);
    // 0x12 is field 2 with wire type 2 and length 0, which decodes to an empty CustomPackage.
    BusinessPackage withCustom = proto.decodeFromByteArray(BusinessPackage.Companion.serializer(), new byte[] {0x0a, 0x01, 'x', 0x12, 0x00});
    assertEquals(new CustomPackage(), withCustom.custom);
  }
}
