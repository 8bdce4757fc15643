// Stands in for the CorePatch library's applier factory (not served by any registry): the applier
// for a type.
package dn3;

import io.github.lizhangqu.corepatch.applier.a_2;

public interface TypedFactory<T> {
    a_2 create(T type);
}
