/*
 * Declares a Readiness contract for labels: an array fetched per int lang argument, two
 * Integer-keyed name maps, a count and an on/off flag.
 */
package app.live.overlay;

import java.util.Map;

import app.factory.Readiness;

public interface LiveLabelProvider extends Readiness {

    /**
     * 获取标签名称数组。
     */
    String[] getLabelArray(int lang);

    /**
     * 判断标签功能是否启用。
     */
    boolean isLabelEnabled();

    /**
     * 获取标签映射表。
     */
    Map<Integer, String> getLabelMap();

    /**
     * 获取标签数量。
     */
    int getLabelCount();

    /**
     * 标签名称映射。
     */
    Map<Integer, String> getLabelNames();
}
