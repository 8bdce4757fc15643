// Stands in for the CorePatch library's applier factory (not served by any registry): the applier
// for a type.
package dn3;

import io.github.lizhangqu.corepatch.applier.Applier;

public interface TypedFactory<T> {
    Applier create(T type);
}
