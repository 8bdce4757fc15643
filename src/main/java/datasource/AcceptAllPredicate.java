/*
 * Predicate that casts its input to GrootModel and accepts it; BaseDataSource uses the shared
 * INSTANCE when given no predicate.
 */
package datasource;

import model.GrootModel;

import com.google.common.base.Predicate;

public final class AcceptAllPredicate implements Predicate {
    public static final AcceptAllPredicate INSTANCE = new AcceptAllPredicate();

    @Override
    public final boolean apply(Object obj) {
        GrootModel model = (GrootModel) obj;
        return true;
    }
}
