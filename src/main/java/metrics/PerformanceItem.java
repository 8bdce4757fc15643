package metrics;

import com.kwai.library.wolverine.entity.ElementType;

/**
 * The rating of one device element: its kind, the metric it was rated on and the score.
 */
public class PerformanceItem {
    public final ElementType elementType;
    public final PageMetrics metrics;
    public final int score;

    public PerformanceItem() {
        this(null, null, 0);
    }

    public PerformanceItem(ElementType elementType, PageMetrics metrics, int score) {
        this.elementType = elementType;
        this.metrics = metrics;
        this.score = score;
    }

    public ElementType getType() {
        return elementType;
    }
}
