package app.util3;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringHasherTest {
    @Test
    public void bucketComesFromTheLastSixUnsignedDigits() {
        // The hash of no bytes is 0x9ae16a3b2f90404f = 11160318154034397263 unsigned.
        assertEquals(263, StringHasher.hashToBucket("", 1000));
    }
}
