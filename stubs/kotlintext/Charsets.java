// Stands in for kotlin.text.Charsets under its obfuscated name kotlintext.Charsets (b: UTF-8).
package kotlintext;

import java.nio.charset.Charset;

public final class Charsets {
    private Charsets() {}

    public static final Charset b = kotlin.text.Charsets.UTF_8;
}
