// Stands in for kotlin.io.FilesKt (deleteRecursively) under its obfuscated name lo3.m_2.
package lo3;

import java.io.File;

public final class m_2 {
    private m_2() {}

    public static boolean Y(File file) { return kotlin.io.FilesKt.deleteRecursively(file); }
}
