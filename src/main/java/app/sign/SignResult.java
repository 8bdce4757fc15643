/*
 * Immutable value for one signature: a key naming it ("sig" or "__NS_xfalcon" in the signers), its
 * hex value and, optionally, the plaintext that was signed. Equality and hash code cover all three
 * fields.
 */
package app.sign;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SignResult {

    @NotNull
    public final String key;

    @NotNull
    public final String value;

    @Nullable
    public final String plainText;

    public SignResult(@NotNull String key, @NotNull String value, @Nullable String plainText) {
        this.key = key;
        this.value = value;
        this.plainText = plainText;
    }

    public SignResult(@NotNull String key, @NotNull String value, @Nullable String plainText, int mask,
            @Nullable kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // If bit 4 is set in mask, plainText was not supplied and becomes null. For example, mask
        // 4 drops it and mask 0 keeps it, and the marker is ignored.
        this(key, value, (mask & 4) != 0 ? null : plainText);
    }

    @NotNull
    public final String getKey() {
        return this.key;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof SignResult) {
                SignResult that = (SignResult) other;
                // Intrinsics.areEqual accepts nulls, so two results with null plainText are equal
                // when their key and value match.
                if (Intrinsics.areEqual(this.key, that.key) && Intrinsics.areEqual(this.value, that.value) && Intrinsics.areEqual(this.plainText, that.plainText)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = key.hashCode();
        result = 31 * result + value.hashCode();
        String text = plainText;
        // A null plaintext contributes 0, which matches equals treating two nulls as equal.
        result = 31 * result + (text == null ? 0 : text.hashCode());
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        // The output contains the full signed plaintext.
        return "KwaiSign(key=" + key + ", value=" + value + ", plainText=" + plainText + ')';
    }
}
