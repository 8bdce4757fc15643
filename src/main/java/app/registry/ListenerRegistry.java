/*
 * Holds one process-wide, mutable list of BizConfig entries, empty at start.
 */
package app.registry;

import java.util.ArrayList;
import java.util.List;

import biz.BizConfig;

public class ListenerRegistry {

    public static List<BizConfig> sEntries = new ArrayList<>();
}
