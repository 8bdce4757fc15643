/*
 * Supplies -8 as the default tertiary stage; the argument is not read.
 */
package app.tordania;

public final class TertiaryStageHelper {

    // 缺省stage取值
    public static int defaultStage(TertiaryStageType stage) {
        return -8;
    }

}
