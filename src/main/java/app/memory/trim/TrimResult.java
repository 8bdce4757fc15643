/*
 * Immutable record of one heap trimmer action and its result code, rendered for logs as action and
 * outcome; action 1 with code 0 gives "heap_trimmer_init : success".
 */
package app.memory.trim;

import androidx.annotation.NonNull;

public class TrimResult {
    /**
     * 动作，1 为 init，其他为 trim
     */
    public final int action;

    /**
     * 结果码，0 为成功
     */
    public final int resultCode;

    /**
     * 额外信息
     */
    public final String extraInfo;

    @NonNull
    public String describeAction() {
        StringBuilder sb = new StringBuilder();
        sb.append("heap_trimmer_");
        // Any action other than 1, such as 0 or 2, is reported as trim.
        if (action == 1) {
            sb.append("init");
        } else {
            sb.append("trim");
        }
        return sb.toString();
    }

    @NonNull
    public String describeResult() {
        if (resultCode == 0) {
            return "success";
        }
        // Any nonzero code, negative ones included, counts as failure; code 3 built with the
        // two-argument constructor gives "fail, extraInfo: null".
        return "fail, extraInfo: " + extraInfo;
    }

    @NonNull
    @Override
    public String toString() {
        return describeAction() + " : " + describeResult();
    }

    public TrimResult(int action, int resultCode) {
        this(action, resultCode, "null");
    }

    public TrimResult(int action, int resultCode, @NonNull String extraInfo) {
        this.action = action;
        this.resultCode = resultCode;
        // A null argument, despite @NonNull, is stored as the text "null", so the field itself is
        // never null.
        this.extraInfo = extraInfo == null ? "null" : extraInfo;
    }
}
