package app.snap;

/** Snapping a strip to the item nearest its center: the candidates are items with their distance to the center. */
public final class CenterSnapHelper {

    private CenterSnapHelper() {
    }

    public static final class SnapCandidate {
        public final int position;
        public final int distance;

        public SnapCandidate(int position, int distance) {
            this.position = position;
            this.distance = distance;
        }
    }
}
