// Stands in for the helpers of an older ZXing Data Matrix detector that barcode.reader.DataMatrixReader uses (the
// served ZXing keeps its detector's helpers private): the white-rectangle corner search, edge transition counts and
// grid sampling, handed on to ZXing's public WhiteRectangleDetector, MathUtils and GridSampler.
package barcode.detector;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GridSampler;
import com.google.zxing.common.detector.MathUtils;
import com.google.zxing.common.detector.WhiteRectangleDetector;

import java.util.Comparator;
import java.util.Map;

public final class MatrixDetector {
    public final BitMatrix image;
    public final WhiteRectangleDetector rectangleDetector;

    public MatrixDetector(BitMatrix image) throws NotFoundException {
        this.image = image;
        this.rectangleDetector = new WhiteRectangleDetector(image);
    }

    /** Rounded distance between two points, in pixels. */
    public int distance(ResultPoint a, ResultPoint b) {
        return MathUtils.round(ResultPoint.distance(a, b));
    }

    /** Whether the point lies inside the image. */
    public boolean isValid(ResultPoint p) {
        return p.getX() >= 0 && p.getX() < image.getWidth() && p.getY() >= 0 && p.getY() < image.getHeight();
    }

    /** Counts the black/white changes met walking the straight line from one point to the other. */
    public PointTransitions transitionsBetween(ResultPoint from, ResultPoint to) {
        int fromX = pixel(from.getX(), image.getWidth());
        int fromY = pixel(from.getY(), image.getHeight());
        int toX = pixel(to.getX(), image.getWidth());
        int toY = pixel(to.getY(), image.getHeight());
        int steps = Math.max(Math.abs(toX - fromX), Math.abs(toY - fromY));
        int transitions = 0;
        boolean last = image.get(fromX, fromY);
        for (int i = 1; i <= steps; i++) {
            boolean bit = image.get(fromX + Math.round((toX - fromX) * (float) i / steps),
                    fromY + Math.round((toY - fromY) * (float) i / steps));
            if (bit != last) {
                transitions++;
                last = bit;
            }
        }
        return new PointTransitions(from, to, transitions);
    }

    private static int pixel(float coordinate, int size) {
        return Math.min(Math.max((int) coordinate, 0), size - 1);
    }

    /** Adds one to the count kept for the point. */
    public static void increment(Map<ResultPoint, Integer> table, ResultPoint key) {
        Integer count = table.get(key);
        table.put(key, count == null ? 1 : count + 1);
    }

    /**
     * Reads a dimensionX x dimensionY grid of modules from the quadrilateral with the given corners, sampling each
     * module at its centre.
     */
    public static BitMatrix sampleGrid(BitMatrix image, ResultPoint topLeft, ResultPoint bottomLeft,
            ResultPoint bottomRight, ResultPoint topRight, int dimensionX, int dimensionY) throws NotFoundException {
        return GridSampler.getInstance().sampleGrid(image, dimensionX, dimensionY,
                0.5f, 0.5f, dimensionX - 0.5f, 0.5f, dimensionX - 0.5f, dimensionY - 0.5f, 0.5f, dimensionY - 0.5f,
                topLeft.getX(), topLeft.getY(), topRight.getX(), topRight.getY(),
                bottomRight.getX(), bottomRight.getY(), bottomLeft.getX(), bottomLeft.getY());
    }

    /** One edge between two corners and the transitions counted along it. */
    public static final class PointTransitions {
        private final ResultPoint from;
        private final ResultPoint to;
        private final int transitions;

        PointTransitions(ResultPoint from, ResultPoint to, int transitions) {
            this.from = from;
            this.to = to;
            this.transitions = transitions;
        }

        public ResultPoint getFrom() {
            return from;
        }

        public ResultPoint getTo() {
            return to;
        }

        public int getTransitions() {
            return transitions;
        }
    }

    /** Orders edges by their transition count, fewest first (the solid edges). The reader passes null. */
    public static final class TransitionsComparator implements Comparator<PointTransitions> {
        public TransitionsComparator(Object unused) {
        }

        @Override
        public int compare(PointTransitions a, PointTransitions b) {
            return a.getTransitions() - b.getTransitions();
        }
    }
}
