/*
 * Resolves a throwable's error code through PageTrackerCache.getErrorCode, just as
 * ErrorCodeMapper.toErrorCode does.
 */
package errors;

import tracker.PageTrackerCache;

public final class ErrorCodeResolver {
    private ErrorCodeResolver() {
    }

    public static int resolveErrorCode(Throwable throwable) {
        return PageTrackerCache.getErrorCode(throwable);
    }
}
