package frame;

/** One source's request for a surface type (0 default, 2 SurfaceView): reasonIndex is its slot. */
public final class SurfaceTypeReason {
    public final int surfaceType;
    public final int reasonIndex;

    public SurfaceTypeReason(int surfaceType, int reasonIndex) {
        this.surfaceType = surfaceType;
        this.reasonIndex = reasonIndex;
    }
}
