package aztec;

import com.google.zxing.common.BitMatrix;

import cj.c_2;

import zi.d_2;

/**
 * <p>Extends {@link c_2} with information specific to Aztec codes,
 * like the number of layers and whether it's compact.</p>
 */
public final class AztecDetectorResult extends c_2 {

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
  public AztecDetectorResult(BitMatrix bits, d_2[] points, boolean compact, int dataBlocks, int layers) {
    super(bits, points);
    this.compact = compact;
    this.dataBlocks = dataBlocks;
    this.layers = layers;
  }

}
