package model;

import pagestage.KrnInitCommonParams;
import pagestage.KrnInitParams;

/** Reads the stage times of a page-load report. */
public final class PageDurationCalculator {
    private PageDurationCalculator() {
    }

    /** The time of the report's first moment with the stage's name, or 0 when the stage was not reached. */
    public static long getTime(KrnInitParams pageInfo, String stage) {
        for (KrnInitCommonParams moment : pageInfo.getMoments()) {
            if (stage.equals(moment.name)) {
                return moment.timestamp;
            }
        }
        return 0;
    }

    /** Adds the moment unless the report already holds one with the same stage name. */
    public static void addMoment(KrnInitParams pageInfo, KrnInitCommonParams moment) {
        if (getTime(pageInfo, moment.name) == 0) {
            pageInfo.getMoments().add(moment);
        }
    }

    /** Fills the report's stage durations: each moment's time since the first one. */
    public static void calculate(KrnInitParams pageInfo, page.PageConfig config) {
        java.util.List<KrnInitCommonParams> moments = pageInfo.getMoments();
        if (moments.isEmpty()) {
            return;
        }
        long start = moments.get(0).timestamp;
        for (KrnInitCommonParams moment : moments) {
            pageInfo.stageDurations.put(moment.name, moment.timestamp - start);
        }
    }
}
