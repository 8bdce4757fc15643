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
}
