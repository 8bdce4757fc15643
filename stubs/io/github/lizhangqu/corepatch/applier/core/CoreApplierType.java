// Stands in for the CorePatch library's applier types (not served by any registry); only the one
// named.
package io.github.lizhangqu.corepatch.applier.core;

public enum CoreApplierType {
    ARCHIVE
}
