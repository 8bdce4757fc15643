/*
 * Accepts exactly 0, 1 and 2. Any other number, such as 3 or -1, is out of range.
 */
package app.barcode;

import proto.ValueVerifier;

public final class StatusVerifier implements ValueVerifier {

    public static final ValueVerifier INSTANCE = new StatusVerifier();

    @Override
    public final boolean isInRange(int i) {
        return i == 0 || i == 1 || i == 2;
    }
}
