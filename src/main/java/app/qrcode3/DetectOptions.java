/*
 * Holds five detection flags that are copied from a mutable Builder when the object is built, so
 * later Builder changes don't reach an existing DetectOptions. Of these flags, KBarDetector reads
 * only binarizeOptimize, which it forwards into the native config when loading a model.
 */
package app.qrcode3;

public class DetectOptions {

    public final boolean multiScale;
    public final boolean binarizeOptimize;
    public final boolean fastMode;
    public final boolean adaptiveThreshold;
    public final boolean enhanced;


    public boolean isMultiScale() {
        return multiScale;
    }

    public boolean isAdaptiveThreshold() {
        return adaptiveThreshold;
    }

    public boolean isEnhanced() {
        return enhanced;
    }

    public boolean isBinarizeOptimize() {
        return binarizeOptimize;
    }

    public boolean isFastMode() {
        return fastMode;
    }

    public DetectOptions(Builder builder) {
        multiScale = builder.multiScale;
        binarizeOptimize = builder.binarizeOptimize;
        fastMode = builder.fastMode;
        adaptiveThreshold = builder.adaptiveThreshold;
        enhanced = builder.enhanced;
    }

    /**
     * Has no build method; pass it to new DetectOptions(builder). A null builder throws.
     */
    public static class Builder {
        public boolean binarizeOptimize;
        public boolean fastMode;
        public boolean adaptiveThreshold;
        public boolean enhanced;
        public boolean multiScale;
    }
}
