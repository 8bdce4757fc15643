// Stands in for the CorePatch library's singleton (not served by any registry): the applier factory
// set by the app, if any; without one the default applier is used.
package en3;

import dn3.TypedFactory;

import io.github.lizhangqu.corepatch.applier.core.CoreApplierType;

public class CorePatchHolder {
    public static volatile CorePatchHolder instance;

    public TypedFactory<CoreApplierType> factory;
}
