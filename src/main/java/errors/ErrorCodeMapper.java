/*
 * Maps a throwable to an error code by handing it to PageTrackerCache.getErrorCode.
 */
package errors;

import tracker.PageTrackerCache;

public final class ErrorCodeMapper {
    private ErrorCodeMapper() {
    }

    public static int toErrorCode(Throwable throwable) {
        return PageTrackerCache.getErrorCode(throwable);
    }
}
