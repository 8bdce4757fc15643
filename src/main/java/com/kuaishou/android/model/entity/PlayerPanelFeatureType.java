/*
 * Player panel feature kinds that Gson reads and writes as the numeric string in each
 * @SerializedName, which matches the int kept in mType.
 */
package com.kuaishou.android.model.entity;

import com.google.gson.annotations.SerializedName;

public enum PlayerPanelFeatureType {
    @SerializedName("0")
    UNKNOWN(0),

    @SerializedName("1")
    DANMAKU(1),

    @SerializedName("2")
    MIRROR(2),

    @SerializedName("3")
    SPEED(3),

    @SerializedName("4")
    ASSIST(4),

    @SerializedName("5")
    DEFINITION(5),

    @SerializedName("7")
    SOUND_EFFECT(7);

    /**
     * Holds the same number as the serialized string; for example, SPEED holds 3.
     */
    public final int mType;

    public int getType() {
        return mType;
    }

    PlayerPanelFeatureType(int type) {
        mType = type;
    }
}
