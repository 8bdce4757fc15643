// Stands in for the IM SDK's null-safe holder (not served by any registry): java.util.Optional.
package com.kwai.imsdk.internal.util;

import java.util.Optional;

public final class NullSafe {
    private NullSafe() {
    }

    public static <T> Optional<T> of(T value) {
        return Optional.ofNullable(value);
    }
}
