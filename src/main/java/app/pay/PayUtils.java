/*
 * Supplies the fixed business type "pay" for a PayApi and ignores the instance passed in.
 */
package app.pay;

import org.jetbrains.annotations.NotNull;

public final class PayUtils {

    @NotNull
    public static String getBizType(PayApi payApi) {
        return "pay";
    }
}
