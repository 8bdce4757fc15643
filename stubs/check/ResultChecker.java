// Stands in for the IM SDK's result check (not served by any registry): a result is a success when
// it is there and its code is 0.
package check;

import result.ImResult;

public final class ResultChecker {
    private ResultChecker() {
    }

    public static boolean isSuccess(ImResult<?> result) {
        return result != null && result.getCode() == 0;
    }
}
