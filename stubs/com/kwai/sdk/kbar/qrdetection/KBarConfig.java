package com.kwai.sdk.kbar.qrdetection;

/**
 * Stand-in for the KBar SDK's detector settings.
 */
public class KBarConfig {
    /** What a detector looks for: a QR code, or an AR marker. */
    public enum DetectType {
        DETECT_QRONED,
        DETECT_AR
    }


    public final String modelPath;

    public final boolean binarizeOptimize;

    KBarConfig(Builder builder) {
        this.modelPath = builder.modelPath;
        this.binarizeOptimize = builder.binarizeOptimize;
    }

    public static class Builder {
        String modelPath;
        boolean binarizeOptimize;

        public Builder setModelPath(String modelPath) {
            this.modelPath = modelPath;
            return this;
        }

        public Builder setBinarizeOptimize(boolean binarizeOptimize) {
            this.binarizeOptimize = binarizeOptimize;
            return this;
        }

        public KBarConfig build() {
            return new KBarConfig(this);
        }
    }
}
