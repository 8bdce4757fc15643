// Stands in for Guava's com.google.common.io.BaseEncoding under its obfuscated name pn.b_2
// (b(): base64(), b(bytes): encode).
package pn;

import com.google.common.io.BaseEncoding;

public final class b_2 {
    private static final b_2 BASE64 = new b_2(BaseEncoding.base64());

    private final BaseEncoding encoding;

    private b_2(BaseEncoding encoding) { this.encoding = encoding; }

    public static b_2 b() { return BASE64; }

    public String b(byte[] bytes) { return encoding.encode(bytes); }
}
