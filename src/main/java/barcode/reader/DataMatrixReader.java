/*
 * Finds and decodes a Data Matrix symbol in a binary image, returning its text, raw bytes, corner
 * points and optional metadata. With the pure-barcode hint it skips detection and reads modules
 * straight from the black matrix, stepping one module size at a time from the top-left black
 * pixel. Otherwise a MatrixDetector supplies four corners. Transition counts along the lines
 * between them pick the corner shared by the two first-sorted sides, the opposite corner and the
 * grid size, and the opposite corner is pushed outward by one module before sampling. Both paths
 * feed one Decoder and one result builder.
 */
package barcode.reader;

import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.ResultPoint;
import com.google.zxing.Result;
import barcode.detector.MatrixDetector;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.decoder.Decoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DataMatrixReader implements Reader {

  /**
   * Shared zero-length array returned as the points of a pure-barcode decode, where no corners are
   * located.
   */
  public static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];

  /**
   * Decodes a sampled module grid; this one instance serves both the pure and the detected path of
   * every decode call.
   */
  public final Decoder detector = new Decoder();

  /**
   * Locates and decodes a Data Matrix code in an image.
   *
   * @return the decoded result of the Data Matrix code
   * @throws NotFoundException if a Data Matrix code cannot be found
   * @throws FormatException if a Data Matrix code cannot be decoded
   * @throws ChecksumException if error correction fails
   */
  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
    // Null hints send the call down the detection path rather than the pure-barcode path.
    return decode(image, null);
  }

  /**
   * Only the presence of the PURE_BARCODE key matters; its value is never read. Exceptions from
   * detection, sampling or decoding propagate, so no partial result is ever returned.
   */
  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
      throws NotFoundException, ChecksumException, FormatException {
    DecoderResult decoderResult;
    ResultPoint[] points;
    if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
      BitMatrix bits = extractPureBits(image.getBlackMatrix());
      decoderResult = detector.decode(bits);
      points = EMPTY_POINTS;
    } else {
      BitMatrix matrix = image.getBlackMatrix();
      MatrixDetector quadDetector = new MatrixDetector(matrix);
      // Four corners in the order the rectangle detector reports them; the suffixed names below
      // only tag that index order.
      ResultPoint[] cornerPoints = quadDetector.rectangleDetector.detect();
      ResultPoint pointDIorig = cornerPoints[0];
      ResultPoint pointAIorig = cornerPoints[1];
      ResultPoint pointBIorig = cornerPoints[2];
      ResultPoint pointCIorig = cornerPoints[3];

      // Transitions along four corner-to-corner lines, 0-1, 0-2, 1-3 and 2-3 in detector order;
      // after sorting with TransitionsComparator only the first two lines are used.
      ArrayList<MatrixDetector.PointTransitions> lineList = new ArrayList<>(4);
      lineList.add(quadDetector.transitionsBetween(pointDIorig, pointAIorig));
      lineList.add(quadDetector.transitionsBetween(pointDIorig, pointBIorig));
      lineList.add(quadDetector.transitionsBetween(pointAIorig, pointCIorig));
      lineList.add(quadDetector.transitionsBetween(pointBIorig, pointCIorig));
      Collections.sort(lineList, new MatrixDetector.TransitionsComparator(null));
      MatrixDetector.PointTransitions pairDI = lineList.get(0);
      MatrixDetector.PointTransitions pairAI = lineList.get(1);
      // Counts how many of the first two lines touch each endpoint, so a corner lying on both
      // lines gets count two.
      HashMap<ResultPoint, Integer> pointA_possible_count = new HashMap<>();
      MatrixDetector.increment(pointA_possible_count, pairDI.getFrom());
      MatrixDetector.increment(pointA_possible_count, pairDI.getTo());
      MatrixDetector.increment(pointA_possible_count, pairAI.getFrom());
      MatrixDetector.increment(pointA_possible_count, pairAI.getTo());

      ResultPoint pointA = null, pointB = null, pointC = null, pointD = null;
      // Count two marks the shared corner, stored as pointD; the two count-one ends fill pointB,
      // then pointC. If the lines share no corner there are four count-one keys, pointC is
      // overwritten and pointD stays null.
      for (Map.Entry<ResultPoint, Integer> entryA : pointA_possible_count.entrySet()) {
        ResultPoint pointA_possible = entryA.getKey();
        if (entryA.getValue().intValue() == 2) {
          pointD = pointA_possible;
        } else if (pointB == null){
          pointB = pointA_possible;
        } else {
          pointC = pointA_possible;
        }
      }
      // Rejects the case where the two first-sorted lines do not meet, and any map with fewer than
      // three distinct points.
      if (pointB == null || pointD == null || pointC == null) {
        throw NotFoundException.getNotFoundInstance();
      }
      // The three points are reassigned from whatever order orderBestPatterns leaves, so their names
      // depend on that ordering.
      ResultPoint[] points_adjusted = { pointB, pointD, pointC };
      // orderBestPatterns puts at index 1 the point that is not on the longest of the three
      // pairwise distances, then orders the other two by the sign of a cross product.
      ResultPoint.orderBestPatterns(points_adjusted);
      pointD = points_adjusted[0];
      pointB = points_adjusted[1];
      pointC = points_adjusted[2];

      // pointA is the first detector corner, in index order, that is absent from the count map,
      // i.e. the corner on neither chosen line. Example: with corners 0, 1 and 3 counted, corner 2
      // becomes pointA.
      if (pointA_possible_count.containsKey(pointDIorig)) {
        if (pointA_possible_count.containsKey(pointAIorig)) {
          if (pointA_possible_count.containsKey(pointBIorig)) {
            pointA = pointCIorig;
          } else {
            pointA = pointBIorig;
          }
        } else {
          pointA = pointAIorig;
        }
      } else {
        pointA = pointDIorig;
      }

      int transitionsCA = quadDetector.transitionsBetween(pointC, pointA).getTransitions();
      int transitionsDA = quadDetector.transitionsBetween(pointD, pointA).getTransitions();
      // Side length in modules: an odd transition count is rounded up to even, then two is added.
      // Example: 15 transitions gives 16, then 18.
      int dimensionTop = (transitionsCA & 0x01) == 1 ? transitionsCA + 1 : transitionsCA;
      dimensionTop += 2;
      int dimensionRight = (transitionsDA & 0x01) == 1 ? transitionsDA + 1 : transitionsDA;
      dimensionRight += 2;
      BitMatrix bits;
      ResultPoint correctedPointA;
      // Treated as square when neither side reaches 7/4 of the other. Example: top 18, right 20
      // passes since 72 < 140 and 80 < 126; top 12, right 26 fails because 104 is not below 84.
      if (dimensionTop * 4 < (dimensionRight * 7) && dimensionRight * 4 < (dimensionTop * 7)) {
        // Square symbol: both sides use the smaller dimension
        int dimension = Math.min(dimensionRight, dimensionTop);
        // Module size in pixels along B-D; the candidate below moves pointA one module further
        // along the C-to-A direction, using the rounded C-A distance as the unit length.
        float dimensionCorrected = (float) quadDetector.distance(pointB, pointD) / (float) dimension;
        int estimateAlignmentAX = quadDetector.distance(pointC, pointA);
        float dx = pointA.getX() - pointC.getX();
        float dy = pointA.getY() - pointC.getY();
        ResultPoint correctedPointA_1 = new ResultPoint(pointA.getX() + ((dx / estimateAlignmentAX) * dimensionCorrected),
            pointA.getY() + ((dy / estimateAlignmentAX) * dimensionCorrected));
        // Same shift, this time along the D-to-A direction, with the module size taken from the
        // B-C length.
        dimensionCorrected = (float) quadDetector.distance(pointB, pointC) / (float) dimension;
        int estimateAlignmentAY = quadDetector.distance(pointD, pointA);
        dx = pointA.getX() - pointD.getX();
        dy = pointA.getY() - pointD.getY();
        ResultPoint correctedPointA_2 = new ResultPoint(pointA.getX() + ((dx / estimateAlignmentAY) * dimensionCorrected),
            pointA.getY() + ((dy / estimateAlignmentAY) * dimensionCorrected));
        // Of two valid candidates, the one whose C and D transition counts differ least wins, and
        // a tie goes to the first; a single valid candidate is taken as is, and with none pointA
        // keeps its detected position.
        if (quadDetector.isValid(correctedPointA_1)) {
          if (quadDetector.isValid(correctedPointA_2)) {
            int dotsInCorrectedA_1 = Math.abs(quadDetector.transitionsBetween(pointC, correctedPointA_1).getTransitions() -
                quadDetector.transitionsBetween(pointD, correctedPointA_1).getTransitions());
            int dotsInCorrectedA_2 = Math.abs(quadDetector.transitionsBetween(pointC, correctedPointA_2).getTransitions() -
                quadDetector.transitionsBetween(pointD, correctedPointA_2).getTransitions());
            if (dotsInCorrectedA_1 <= dotsInCorrectedA_2) {
              correctedPointA = correctedPointA_1;
            } else {
              correctedPointA = correctedPointA_2;
            }
          } else {
            correctedPointA = correctedPointA_1;
          }
        } else {
          if (quadDetector.isValid(correctedPointA_2)) {
            correctedPointA = correctedPointA_2;
          } else {
            correctedPointA = null;
          }
        }
        if (correctedPointA != null) {
          pointA = correctedPointA;
        }
        // Grid size is the larger transition count plus one, rounded up to even. Example: a max of
        // 16 gives 17, then 18; a max of 17 gives 18.
        int dotsInCorrectedA = Math.max(quadDetector.transitionsBetween(pointC, pointA).getTransitions(),
            quadDetector.transitionsBetween(pointD, pointA).getTransitions()) + 1;
        if ((dotsInCorrectedA & 0x01) == 1) {
          dotsInCorrectedA++;
        }

        // Samples a square grid of that size from the four corners in C, B, D, A order.
        bits = MatrixDetector.sampleGrid(quadDetector.image, pointC, pointB, pointD, pointA, dotsInCorrectedA, dotsInCorrectedA);
      } else {
        // Separate module sizes per side: the B-D length over dimensionTop, then the B-C length
        // over dimensionRight.
        float dimensionCorrected = (float) quadDetector.distance(pointB, pointD) / dimensionTop;
        int estimateAlignmentAX = quadDetector.distance(pointC, pointA);
        float dx = pointA.getX() - pointC.getX();
        float dy = pointA.getY() - pointC.getY();
        ResultPoint correctedPointA_1 = new ResultPoint(pointA.getX() + ((dx / estimateAlignmentAX) * dimensionCorrected),
            pointA.getY() + ((dy / estimateAlignmentAX) * dimensionCorrected));
        dimensionCorrected = (float) quadDetector.distance(pointB, pointC) / dimensionRight;
        int estimateAlignmentAY = quadDetector.distance(pointD, pointA);
        dx = pointA.getX() - pointD.getX();
        dy = pointA.getY() - pointD.getY();
        ResultPoint correctedPointA_2 = new ResultPoint(pointA.getX() + ((dx / estimateAlignmentAY) * dimensionCorrected),
            pointA.getY() + ((dy / estimateAlignmentAY) * dimensionCorrected));
        // Here the winner is the candidate whose transition counts deviate least in total from
        // dimensionTop and dimensionRight; on a tie the first candidate is kept.
        if (quadDetector.isValid(correctedPointA_1)) {
          if (quadDetector.isValid(correctedPointA_2)) {
            int dotsInCorrectedA_1 = Math.abs(dimensionTop - quadDetector.transitionsBetween(pointC, correctedPointA_1).getTransitions()) +
                Math.abs(dimensionRight - quadDetector.transitionsBetween(pointD, correctedPointA_1).getTransitions());
            int dotsInCorrectedA_2 = Math.abs(dimensionTop - quadDetector.transitionsBetween(pointC, correctedPointA_2).getTransitions()) +
                Math.abs(dimensionRight - quadDetector.transitionsBetween(pointD, correctedPointA_2).getTransitions());
            if (dotsInCorrectedA_1 > dotsInCorrectedA_2) {
              correctedPointA = correctedPointA_2;
            } else {
              correctedPointA = correctedPointA_1;
            }
          } else {
            correctedPointA = correctedPointA_1;
          }
        } else {
          if (quadDetector.isValid(correctedPointA_2)) {
            correctedPointA = correctedPointA_2;
          } else {
            correctedPointA = null;
          }
        }
        if (correctedPointA != null) {
          pointA = correctedPointA;
        }
        // Each side is rounded up to even on its own, without the plus one used for square
        // symbols, and the two counts become the sampled grid's two dimensions.
        int dotsInCorrectedA = quadDetector.transitionsBetween(pointC, pointA).getTransitions();
        int dotsInCorrectedB = quadDetector.transitionsBetween(pointD, pointA).getTransitions();
        if ((dotsInCorrectedA & 0x01) == 1) {
          dotsInCorrectedA++;
        }
        if ((dotsInCorrectedB & 0x01) == 1) {
          dotsInCorrectedB++;
        }
        bits = MatrixDetector.sampleGrid(quadDetector.image, pointC, pointB, pointD, pointA, dotsInCorrectedA, dotsInCorrectedB);
      }
      // Corners keep the same C, B, D, A order given to sampleGrid and are returned as the result
      // points.
      ResultPoint[] corners = { pointC, pointB, pointD, pointA };
      DetectorResult detectorResult = new DetectorResult(bits, corners);

      decoderResult = detector.decode(detectorResult.getBits());
      points = detectorResult.getPoints();
    }

    // Both paths meet here; byte segments and the error-correction level are attached only when
    // the decoder supplied them.
    Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.DATA_MATRIX);
    List<byte[]> byteSegments = decoderResult.getByteSegments();
    if (byteSegments != null) {
      result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.getECLevel();
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  /**
   * Nothing to clear, because decode keeps all per-image data in locals.
   */
  @Override
  public void reset() {
    // do nothing
  }

  /**
   * This method detects a code in a "pure" image -- that is, pure monochrome image
   * which contains only an unrotated, unskewed, image of a code, with some white border
   * around it. This is a specialized method that works exceptionally fast in this special
   * case.
   */
  private static BitMatrix extractPureBits(BitMatrix image) throws NotFoundException {

    // The first and last black pixels bound the symbol; a blank image has neither and is rejected.
    int[] leftTopBlack = image.getTopLeftOnBit();
    int[] rightBottomBlack = image.getBottomRightOnBit();
    if (leftTopBlack == null || rightBottomBlack == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    int moduleSize = moduleSize(leftTopBlack, image);

    int top = leftTopBlack[1];
    int bottom = rightBottomBlack[1];
    int left = leftTopBlack[0];
    int right = rightBottomBlack[0];

    // Integer division gives the module count. Example: left 10, right 109 and module size 5 give
    // 100 / 5 = 20 columns.
    int matrixWidth = (right - left + 1) / moduleSize;
    int matrixHeight = (bottom - top + 1) / moduleSize;
    if (matrixWidth <= 0 || matrixHeight <= 0) {
      throw NotFoundException.getNotFoundInstance();
    }

    // Half a module is added so each sample lands near a module centre. Example: module size 5
    // gives nudge 2, so columns are read at 12, 17, 22 and so on.
    int nudge = moduleSize >> 1;
    top += nudge;
    left += nudge;

    BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);
    for (int y = 0; y < matrixHeight; y++) {
      int iOffset = top + y * moduleSize;
      for (int x = 0; x < matrixWidth; x++) {
        if (image.get(left + x * moduleSize, iOffset)) {
          bits.set(x, y);
        }
      }
    }
    return bits;
  }

  /**
   * Module size is the length of the black run going right from the top-left black pixel; in a
   * Data Matrix the top edge alternates dark and light, so this run should span one module.
   */
  private static int moduleSize(int[] leftTopBlack, BitMatrix image) throws NotFoundException {
    // Despite its name this holds the image width, which bounds the rightward scan.
    int height = image.getWidth();
    int x = leftTopBlack[0];
    int y = leftTopBlack[1];
    while (x < height && image.get(x, y)) {
      x++;
    }
    // A run that reaches the right edge has no end to measure a module by and is rejected.
    if (x == height) {
      throw NotFoundException.getNotFoundInstance();
    }

    int moduleSize = x - leftTopBlack[0];
    // Guards against a zero size, which extractPureBits would divide by.
    if (moduleSize == 0) {
      throw NotFoundException.getNotFoundInstance();
    }
    return moduleSize;
  }

}
