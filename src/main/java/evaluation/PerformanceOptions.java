package evaluation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Options of a dynamic performance evaluation: the kinds of element evaluators whose rating does
 * not change while the app runs (such as the device-level policy). When those alone already give
 * the lowest level, the dispatcher keeps only them.
 */
public class PerformanceOptions {
    public final List<Class<?>> staticEvaluatorTypes;

    public PerformanceOptions(Class<?>... staticEvaluatorTypes) {
        this.staticEvaluatorTypes = Arrays.asList(staticEvaluatorTypes);
    }

    /** The evaluators, in their order, whose class is one of the static kinds. */
    public List<TypePerformanceEvaluator<?>> select(List<? extends TypePerformanceEvaluator<?>> evaluators) {
        List<TypePerformanceEvaluator<?>> selected = new ArrayList<>();
        for (TypePerformanceEvaluator<?> evaluator : evaluators) {
            if (staticEvaluatorTypes.contains(evaluator.getClass())) {
                selected.add(evaluator);
            }
        }
        return selected;
    }
}
