/*
 * Settings read by Gson and also Java-serializable: a shake acceleration, x, y and z values under
 * rotate, a slide distance and an interactive style number. Each nested config is its own
 * Serializable type with a fixed serialVersionUID. Each is null when its JSON key is absent.
 */
package app.splash2;

import java.io.Serializable;

public class SensitiveControl implements Serializable {

    public static final long serialVersionUID = -8756703017456025346L;
    @com.google.gson.annotations.SerializedName("shake")
    public ShakeConfig mShake;
    @com.google.gson.annotations.SerializedName("rotate")
    public RotateConfig mRotate;
    @com.google.gson.annotations.SerializedName("slide")
    public SlideConfig mSlide;
    /**
     * A plain int with no named values in this code; it stays 0 when the key is absent.
     */
    @com.google.gson.annotations.SerializedName("interactiveStyle")
    public int mInteractiveStyle;

    public static class ShakeConfig implements Serializable {

        public static final long serialVersionUID = 3216616826910181418L;

        @com.google.gson.annotations.SerializedName("acceleration")
        public int mAcceleration;
    }

    public static class RotateConfig implements Serializable {

        public static final long serialVersionUID = -2617510175571179665L;

        /**
         * Read from keys x, y and z; each stays 0 when its key is missing.
         */
        @com.google.gson.annotations.SerializedName("x")
        public int x;

        @com.google.gson.annotations.SerializedName("y")
        public int y;

        @com.google.gson.annotations.SerializedName("z")
        public int z;
    }

    public static class SlideConfig implements Serializable {

        public static final long serialVersionUID = -7383230208664202011L;

        @com.google.gson.annotations.SerializedName("distance")
        public int mDistance;
    }
}
