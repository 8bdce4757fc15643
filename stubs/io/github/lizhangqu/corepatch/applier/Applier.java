// Stands in for the CorePatch library's patch applier (not served by any registry):
// apply(old, patch, new) writes the new file from the old one and the patch.
package io.github.lizhangqu.corepatch.applier;

import java.io.File;

public interface Applier {
    void apply(File oldFile, File patchFile, File newFile) throws ApplierException;
}
