/*
 * Static shared state: a fixed list of thirty integer uids, a mutable set of PackageInfo entries
 * and a flag that starts false.
 */
package app.device.util;

import android.content.pm.PackageInfo;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UidWhitelist {

    /**
     * Arrays.asList gives a fixed-size list, so add or remove throws; change the literal instead.
     */
    public final static List<Integer> allowedUids = Arrays.asList(
            1000, 1001, 1002, 1007, 1010, 1013, 1015, 1016,
            1017, 1019, 1023, 1027, 1029, 1032, 1037, 1041,
            1047, 1052, 1053, 1061, 1066, 1067, 1068, 1073,
            1075, 1076, 1078, 1079, 2000, 3003);
    public static Set<PackageInfo> packageInfos = new HashSet<>();

    public static boolean enabled = false;
}
