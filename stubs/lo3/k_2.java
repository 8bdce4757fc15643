// Stands in for kotlin.io.FilesKt under its obfuscated name lo3.k_2; the calls with a mask are
// Kotlin's default-argument forms (a set bit leaves the charset at UTF-8).
package lo3;

import java.io.File;
import java.nio.charset.Charset;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class k_2 {
    private k_2() {}

    /** writeText(file, text, charset). */
    public static void I(File file, String text, Charset charset, int mask, Object marker) { FilesKt.writeText(file, text, (mask & 2) != 0 ? Charsets.UTF_8 : charset); }
    /** readText(file, charset). */
    public static String B(File file, Charset charset, int mask, Object marker) { return FilesKt.readText(file, (mask & 1) != 0 ? Charsets.UTF_8 : charset); }
}
