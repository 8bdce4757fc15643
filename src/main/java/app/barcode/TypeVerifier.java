/*
 * Accepts a number when ShareRuntimeHolder.fromNumber maps it to nonzero. Options uses INSTANCE in
 * its table.
 */
package app.barcode;

import proto.ValueVerifier;

public final class TypeVerifier implements ValueVerifier {
    public static final ValueVerifier INSTANCE = new TypeVerifier();

    @Override // proto.ValueVerifier
    public final boolean isInRange(int i) {
        return ShareRuntimeHolder.fromNumber(i) != 0;
    }
}
