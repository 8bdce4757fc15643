/*
 * Static helper whose entry check ignores its host and returns true.
 */
package plc.entry;

/**
 * PLC扩展入口的工具类
 */
public final class PlcEntryHelper {

    /**
     * @return 表示是否能够展示Plc入口
     */
    public static boolean canShowEntry(PlcEntryHost client) {
        return true;
    }

}
