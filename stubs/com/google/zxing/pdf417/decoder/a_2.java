package com.google.zxing.pdf417.decoder;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

/**
 * Stand-in for the obfuscated public name of zxing's package-private BoundingBox: the rectangle of
 * a PDF417 symbol. It hands on to the real BoundingBox; d() is its last row, f() its first.
 */
public final class a_2 {

    private final BoundingBox box;

    public a_2(BitMatrix image, ResultPoint topLeft, ResultPoint bottomLeft, ResultPoint topRight,
            ResultPoint bottomRight) throws NotFoundException {
        this.box = new BoundingBox(image, topLeft, bottomLeft, topRight, bottomRight);
    }

    public a_2(a_2 other) {
        this.box = new BoundingBox(other.box);
    }

    public int d() {
        return box.getMaxY();
    }

    public int f() {
        return box.getMinY();
    }
}
