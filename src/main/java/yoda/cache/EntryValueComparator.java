package yoda.cache;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Comparator;
import java.util.Map;

public final class EntryValueComparator<T> implements Comparator<T> {
    /**
     * Entries must hold Long values, or the cast throws. The second entry's value is passed first,
     * reversing the order g gives for (t3, t4).
     */
    @Override
    public final int compare(T t3, T t4) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(t3, t4, this, EntryValueComparator.class, "1");
        return applyTwoRefs != PatchProxyResult.class ? ((Number) applyTwoRefs).intValue() : kotlin.comparisons.ComparisonsKt.compareValues((Long) ((Map.Entry) t4).getValue(), (Long) ((Map.Entry) t3).getValue());
    }
}
