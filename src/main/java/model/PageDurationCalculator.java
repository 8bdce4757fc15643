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
}
