/*
 * Holds memoized reward settings, each computed on first get() and then fixed for the process.
 */
package app.reward;

import android.os.Build;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import runtime.AppRuntime;

public class RewardConfig {

    /**
     * mode 为 0 时按系统版本给默认值
     */
    public static final Supplier<Integer> defaultLevel = Suppliers.memoize(() -> {
        // Computed once, so later changes to AppRuntime's mode are not seen.
        int mode = AppRuntime.getMode();
        if (mode == 0) {
            // For example, mode 0 on SDK 30 gives 2, and mode 0 on SDK 29 gives 4.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? 2 : 4;
        }
        // Any non-zero mode is used as-is; mode 5 gives 5.
        return mode;
    });

    /**
     * 打赏评论时最大字数限制
     */
    public static final Supplier<Integer> maxCharacterCount = Suppliers.memoize(RewardCommentMaxCountSupplier.INSTANCE);

}
