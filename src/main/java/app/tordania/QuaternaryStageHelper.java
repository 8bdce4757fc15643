/*
 * Supplies -6 as the default quaternary stage, ignoring the passed type.
 */
package app.tordania;

public final class QuaternaryStageHelper {

    // 缺省stage取值
    public static int defaultStage(QuaternaryStageType stage) {
        return -6;
    }
}
