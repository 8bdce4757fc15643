// Stand-in for React Native's touch-target point test (react-android is not served): whether a
// point in the parent's coordinates falls inside a child, with the point in the child's own
// coordinates (scroll and transform undone) written to outLocalPoint.
package uimanager.layout;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

public final class ViewHitTestHelper {
    private ViewHitTestHelper() {
    }

    public static boolean isPointInChild(float x, float y, ViewGroup parent, View child, PointF outLocalPoint) {
        float[] point = {x + parent.getScrollX() - child.getLeft(), y + parent.getScrollY() - child.getTop()};
        Matrix matrix = child.getMatrix();
        if (!matrix.isIdentity()) {
            Matrix inverse = new Matrix();
            matrix.invert(inverse);
            inverse.mapPoints(point);
        }
        outLocalPoint.set(point[0], point[1]);
        return point[0] >= 0 && point[0] < child.getWidth() && point[1] >= 0 && point[1] < child.getHeight();
    }
}
