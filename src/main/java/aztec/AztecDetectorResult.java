package aztec;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.common.DetectorResult;

import com.google.zxing.ResultPoint;

/**
 * <p>Extends {@link DetectorResult} with information specific to Aztec codes,
 * like the number of layers and whether it's compact.</p>
 */
public final class AztecDetectorResult extends DetectorResult {

  public final boolean compact;
  public final int dataBlocks;
  public final int layers;

  public int getLayers() {
    return this.layers;
  }

  /**
   * compact, dataBlocks and layers are kept as given; bits and points go to the superclass
   * constructor.
   */
  public AztecDetectorResult(BitMatrix bits, ResultPoint[] points, boolean compact, int dataBlocks, int layers) {
    super(bits, points);
    this.compact = compact;
    this.dataBlocks = dataBlocks;
    this.layers = layers;
  }

}
