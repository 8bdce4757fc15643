// Stands in for the CorePatch library's patch applier (not served by any registry; obfuscated as
// a_2): b(old, patch, new) writes the new file from the old one and the patch.
package io.github.lizhangqu.corepatch.applier;

import java.io.File;

public interface a_2 {
    void b(File oldFile, File patchFile, File newFile) throws ApplierException;
}
