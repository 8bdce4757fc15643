package melvotro;

import kotlin.jvm.functions.Function2;
import model.DiffRequestItem;

/** The memory-cache key of each request; the index is not used. */
public final class DiffKeyMapper implements Function2<Integer, DiffRequestItem, String> {
    public static final DiffKeyMapper INSTANCE = new DiffKeyMapper();

    @Override
    public String invoke(Integer index, DiffRequestItem item) {
        return DiffUtilsKt.diffKey(item);
    }
}
