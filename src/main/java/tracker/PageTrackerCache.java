package tracker;

import com.velbeno.retrofit.model.KwaiException;

public final class PageTrackerCache {
    private PageTrackerCache() {
    }

    /** The server code of a KwaiException, else -1. */
    public static int getErrorCode(Throwable throwable) {
        return throwable instanceof KwaiException ? ((KwaiException) throwable).getErrorCode() : -1;
    }
}
