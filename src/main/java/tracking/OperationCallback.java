package tracking;

import painter.PainterModel;

/**
 * Told how drawing a poster's picture went: how long it took, whether it came from the cache and
 * whether it succeeded, with the error when there is one.
 */
public interface OperationCallback {
    void report(PainterModel painterModel, long costMs, boolean fromCache, boolean success, String error);

    final class DefaultHooks {
        private DefaultHooks() {
        }

        /** Bit 16 of mask leaves error out (null). */
        public static void report(OperationCallback callback, PainterModel painterModel, long costMs, boolean fromCache,
                boolean success, String error, int mask, Object marker) {
            callback.report(painterModel, costMs, fromCache, success, (mask & 16) != 0 ? null : error);
        }
    }
}
