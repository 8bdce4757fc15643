package com.kwai.component.fansgroup;

/**
 * Where a fans-group page was opened from, by the number that links and pages pass as "source".
 */
public enum FansGroupSourceType {
    UNKNOWN(0),
    LIVE(1),
    FEED(2),
    LITE(3),
    REWARD_GIFT(4);

    private final int type;

    FansGroupSourceType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** The source with that number; UNKNOWN for any other. */
    public static FansGroupSourceType nameOf(int type) {
        for (FansGroupSourceType source : values()) {
            if (source.type == type) {
                return source;
            }
        }
        return UNKNOWN;
    }
}
