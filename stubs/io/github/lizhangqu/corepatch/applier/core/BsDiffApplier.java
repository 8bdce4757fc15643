// Stands in for the CorePatch library's default applier (not served by any registry). It applies a BSDIFF40 patch to the whole old file through the bsdiff stand-in
// (com.kwai.kdiff.BSDiff); a patch that does not apply, or a missing file, is an ApplierException.
package io.github.lizhangqu.corepatch.applier.core;

import com.kwai.kdiff.BSDiff;

import io.github.lizhangqu.corepatch.applier.ApplierException;
import io.github.lizhangqu.corepatch.applier.Applier;

import java.io.File;

public class BsDiffApplier implements Applier {
    @Override
    public void apply(File oldFile, File patchFile, File newFile) throws ApplierException {
        int result = BSDiff.patch(oldFile.getPath(), patchFile.getPath(), newFile.getPath());
        if (result != BSDiff.RESULT_OK) {
            newFile.delete();
            throw new ApplierException("apply " + patchFile + " to " + oldFile + " failed: " + result);
        }
    }
}
