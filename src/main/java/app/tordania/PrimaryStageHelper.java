/*
 * Supplies -2 as the default primary stage; the passed type is never read.
 */
package app.tordania;

public final class PrimaryStageHelper {

    // 缺省stage取值
    public static int defaultStage(PrimaryStageType stage) {
        return -2;
    }
}
