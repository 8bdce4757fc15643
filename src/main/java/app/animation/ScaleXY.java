/*
 * Mutable pair of X and Y scale factors; the no-argument constructor gives 1 by 1, which is no
 * scaling, and toString prints for example "2.0x0.5".
 */
package app.animation;

public class ScaleXY {
    public float scaleX;
    public float scaleY;

    public ScaleXY() {
        this(1.0f, 1.0f);
    }

    public float getScaleX() {
        return this.scaleX;
    }

    public float getScaleY() {
        return this.scaleY;
    }

    @Override
    public String toString() {
        return getScaleX() + "x" + getScaleY();
    }

    public ScaleXY(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
