package yoda.cache;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Comparator;
import java.util.Map;

public final class EntryValueComparator<T> implements Comparator<T> {
    /**
     * Entries must hold Long values, or the cast throws. The second entry's value is passed first,
     * reversing the order g gives for (firstEntry, secondEntry).
     */
    @Override
    public final int compare(T firstEntry, T secondEntry) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(firstEntry, secondEntry, this, EntryValueComparator.class, "1");
        return applyTwoRefs != PatchProxyResult.class ? ((Number) applyTwoRefs).intValue() : kotlin.comparisons.ComparisonsKt.compareValues((Long) ((Map.Entry) secondEntry).getValue(), (Long) ((Map.Entry) firstEntry).getValue());
    }
}
