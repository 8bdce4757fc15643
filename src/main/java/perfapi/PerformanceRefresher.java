package perfapi;

import com.kwai.library.wolverine.entity.ElementType;

/**
 * Told by an element evaluator that the data of its element type changed, so the level is
 * evaluated again.
 */
public interface PerformanceRefresher {
    void onTypeChanged(ElementType type);
}
