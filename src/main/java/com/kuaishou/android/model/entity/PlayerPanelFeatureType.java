package com.kuaishou.android.model.entity;

import annotation.FeatureTypeCode;

public enum PlayerPanelFeatureType {
    /**
     * Each annotation string equals the constructor's numeric type.
     */
    @FeatureTypeCode("0")
    UNKNOWN(0),

    @FeatureTypeCode("1")
    DANMAKU(1),

    @FeatureTypeCode("2")
    MIRROR(2),

    @FeatureTypeCode("3")
    SPEED(3),

    @FeatureTypeCode("4")
    ASSIST(4),

    @FeatureTypeCode("5")
    DEFINITION(5),

    /**
     * No code 6 exists, so ordinal() differs from mType here; read the code through getType().
     */
    @FeatureTypeCode("7")
    SOUND_EFFECT(7);

    public final int mType;

    public int getType() {
        return mType;
    }

    PlayerPanelFeatureType(int type) {
        mType = type;
    }
}
