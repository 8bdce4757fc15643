package im.group;

import callbacks.BaseCallback;
import check.ResultChecker;
import result.ImResult;

/**
 * Lets a successful result go on. A failed one is told to the callback (its code and message) and
 * stops there.
 */
public final class ResultFilter implements io.reactivex.functions.Predicate<ImResult> {
    public final BaseCallback callback;

    public ResultFilter(BaseCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean test(ImResult result) {
        if (ResultChecker.isSuccess(result)) {
            return true;
        }
        if (callback != null) {
            callback.onError(result != null ? result.getCode() : 1004,
                    result != null ? result.getMessage() : "response is null");
        }
        return false;
    }
}
