/*
 * Immutable value of four int padding sides with field-wise equality, a hash and a readable
 * string.
 */
package app.util3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InitialPadding {

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public final int getBottom() {
        return bottom;
    }

    public InitialPadding(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof InitialPadding)) return false;
        InitialPadding that = (InitialPadding) other;
        // Two paddings are equal only when all four sides match, which keeps equals consistent
        // with hashCode.
        if (left != that.left) return false;
        if (top != that.top) return false;
        if (right != that.right) return false;
        if (bottom != that.bottom) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Sides are folded in order with factor 31: (1, 2, 3, 4) hashes to ((1*31+2)*31+3)*31+4 =
        // 31810.
        return ((((left * 31) + top) * 31) + right) * 31 + bottom;
    }

    @Override
    public @NotNull String toString() {
        return "InitialPadding(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ")";
    }
}
