package inference;

/**
 * Stands in for the on-device inference SDK's quantization of a tensor (not served): real value =
 * scale * (quantized value - zero point).
 */
public final class QuantizationParams {
    public final float scale;
    public final int zeroPoint;

    public QuantizationParams(float scale, int zeroPoint) {
        this.scale = scale;
        this.zeroPoint = zeroPoint;
    }
}
