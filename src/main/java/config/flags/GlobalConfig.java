/*
 * Holds process-wide settings as public static fields, each with a default: version name "1.0.0",
 * mode "debug", tag, prefix, label, level 0, and five boolean switches that start false. Any code
 * can read or reassign them directly.
 */
package config.flags;

/**
 * 全局配置
 */
public class GlobalConfig {

    /**
     * 应用版本名
     */
    public static String VERSION_NAME = "1.0.0";

    /**
     * 环境
     */
    public static String mode = "debug";

    /**
     * 标签
     */
    public static String tag = "";
    /**
     * 是否启用
     */
    public static boolean enabled = false;
    /**
     * 级别
     */
    public static int level = 0;
    /**
     * 前缀
     */
    public static String prefix = "";

    /**
     * 是否详细
     */
    public static boolean verbose = false;

    /**
     * 是否启用跟踪
     */
    public static boolean traceEnabled = false;

    public static String label = "";

    /**
     * 是否启用上报
     */
    public static boolean uploadEnabled = false;

    /**
     * 是否开启上报
     */
    public static boolean reportEnabled = false;

}
