package app.qrscan;

/** Animation resource ids for press and release. */

public class AnimationResIds {
    /**
     * An id of 0 disables the animation for that phase.
     */
    public int pressAnimRes;
    public int releaseAnimRes;
}
