/*
 * Orders KrnReactInstance objects by getLastUsedTime through ComparatorUtils.compareValues, unless
 * PatchProxy supplies the result. getUnusedInstancesToRemove sorts with it before taking the
 * instances to drop. Arguments of any other type fail the cast.
 */
package app.krn.react;

import com.kuaishou.krn.instance.KrnReactInstance;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Comparator;

import comparisons.ComparatorUtils;

public final class LastUsedComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Object apply = PatchProxy.applyTwoRefs(first, second, this, LastUsedComparator.class, "1");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        return ComparatorUtils.compareValues(((KrnReactInstance) first).getLastUsedTime(), ((KrnReactInstance) second).getLastUsedTime());
    }
}
