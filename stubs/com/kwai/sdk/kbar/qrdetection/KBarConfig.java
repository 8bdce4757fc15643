package com.kwai.sdk.kbar.qrdetection;

/**
 * Stand-in for the KBar SDK's detector settings.
 */
public class KBarConfig {
    /** What a detector looks for: a QR code, or an AR marker. */
    public enum DetectType {
        DETECT_QRONED,
        DETECT_AR;

        public int val() {
            return ordinal();
        }
    }


    /** The camera frame's pixel format. */
    public enum InputImgType {
        INPUT_IMG_NV21
    }

    /** The camera frame's width to height ratio. */
    public static class AspectRatio {
        public final int width;
        public final int height;

        public AspectRatio(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public final String modelPath;
    public final String modelFlag;
    public final DetectType detectType;
    public final int inputImgRotation;
    public final InputImgType inputImgType;
    public final AspectRatio inputImgAsRatio;

    public final boolean binarizeOptimize;

    KBarConfig(Builder builder) {
        this.modelPath = builder.modelPath;
        this.binarizeOptimize = builder.binarizeOptimize;
        this.modelFlag = builder.modelFlag;
        this.detectType = builder.detectType;
        this.inputImgRotation = builder.inputImgRotation;
        this.inputImgType = builder.inputImgType;
        this.inputImgAsRatio = builder.inputImgAsRatio;
    }

    public static class Builder {
        String modelPath;
        boolean binarizeOptimize;
        String modelFlag;
        DetectType detectType = DetectType.DETECT_QRONED;
        int inputImgRotation;
        InputImgType inputImgType = InputImgType.INPUT_IMG_NV21;
        AspectRatio inputImgAsRatio;

        public Builder setModelFlag(String modelFlag) {
            this.modelFlag = modelFlag;
            return this;
        }

        public Builder setDetectType(DetectType detectType) {
            this.detectType = detectType;
            return this;
        }

        public Builder setInputImgRotation(int inputImgRotation) {
            this.inputImgRotation = inputImgRotation;
            return this;
        }

        public Builder setInputImgType(InputImgType inputImgType) {
            this.inputImgType = inputImgType;
            return this;
        }

        public Builder setInputImgAsRatio(AspectRatio inputImgAsRatio) {
            this.inputImgAsRatio = inputImgAsRatio;
            return this;
        }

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
