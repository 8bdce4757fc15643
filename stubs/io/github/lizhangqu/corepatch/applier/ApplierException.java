// Stands in for the CorePatch library's ApplierException (not served by any registry): a patch that
// could not be applied.
package io.github.lizhangqu.corepatch.applier;

public class ApplierException extends Exception {
    public ApplierException(String message) {
        super(message);
    }
}
