package itemkey;

import java.util.Objects;

/** The cache key of a list row: rows with equal key values are the same row. */
public class CacheKey {
    private final Object keyValue;

    public CacheKey(Object keyValue) {
        this.keyValue = keyValue;
    }

    public Object getKeyValue() {
        return keyValue;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CacheKey && Objects.equals(keyValue, ((CacheKey) obj).keyValue);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(keyValue);
    }
}
