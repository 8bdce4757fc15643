/*
 * Accepts a number when MetadataCode.fromNumber maps it to nonzero. Metadata's table uses
 * INSTANCE.
 */
package app.barcode;

import proto.ValueVerifier;

public final class FormatVerifier implements ValueVerifier {
    public static final ValueVerifier INSTANCE = new FormatVerifier();

    @Override // proto.ValueVerifier
    public final boolean isInRange(int i) {
        return MetadataCode.fromNumber(i) != 0;
    }
}
