package app.splash2;

import java.io.Serializable;

/**
 * Every nested config must stay Serializable, or serializing a SplashInfo2 that holds one throws
 * NotSerializableException.
 */
public class SensitiveControl implements Serializable {

    public static final long serialVersionUID = -8756703017456025346L;
    @gi.c_2("shake")
    public ShakeConfig mShake;
    @gi.c_2("rotate")
    public RotateConfig mRotate;
    @gi.c_2("slide")
    public SlideConfig mSlide;
    @gi.c_2("interactiveStyle")
    public int mInteractiveStyle;

    /**
     * The nested classes are static, so they carry no hidden reference to an outer instance.
     */
    public static class ShakeConfig implements Serializable {

        public static final long serialVersionUID = 3216616826910181418L;

        @gi.c_2("acceleration")
        public int mAcceleration;
    }

    public static class RotateConfig implements Serializable {

        public static final long serialVersionUID = -2617510175571179665L;

        @gi.c_2("x")
        public int x;

        @gi.c_2("y")
        public int y;

        @gi.c_2("z")
        public int z;
    }

    public static class SlideConfig implements Serializable {

        public static final long serialVersionUID = -7383230208664202011L;

        @gi.c_2("distance")
        public int mDistance;
    }
}
