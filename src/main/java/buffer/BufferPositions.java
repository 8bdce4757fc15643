/*
 * Static helpers that always throw IllegalStateException, with messages reporting a negative
 * shift, a position beyond the size, or a limit change. The Void return type lets a caller use the
 * call where an expression is expected, but no value is ever returned.
 */
package buffer;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

import kotlin.PublishedApi;

@Metadata
public final class BufferPositions {
    @NotNull
    @PublishedApi
    public static final Void throwLimitChangeNotAllowed() {
        throw new IllegalStateException("Limit change is now allowed");
    }

    @NotNull
    @PublishedApi
    public static final Void throwNegativeShift(int shift) {
        throw new IllegalStateException("Wrong buffer position change: negative shift " + shift);
    }

    @NotNull
    @PublishedApi
    public static final Void throwPositionOutOfRange(int position, int size) {
        throw new IllegalStateException("Wrong buffer position change: " + position + ". Position should be moved forward only by at most size bytes (size = " + size + ')');
    }
}
