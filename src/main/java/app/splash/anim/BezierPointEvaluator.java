/*
 * Interpolates a PointF along a quadratic Bezier curve through a fixed control point, for use by a
 * ValueAnimator.
 */
package app.splash.anim;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

/**
 * 贝塞尔曲线的计算器
 **/
public class BezierPointEvaluator implements TypeEvaluator {
    public PointF controlPoint;

    public BezierPointEvaluator(PointF controlPoint) {
        if(PatchProxy.applyVoidOneRefs(controlPoint,this,BezierPointEvaluator.class,"1")){
            return;
        }this.controlPoint = controlPoint;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values must be PointF. These casts run before the patch hook, so any other type
        // throws ClassCastException.
        PointF startPoint = (PointF) startValue;
        PointF endPoint = (PointF) endValue;

        if(PatchProxy.isSupport(BezierPointEvaluator.class)){
            Object result = PatchProxy.applyThreeRefs(Float.valueOf(fraction),startPoint,endPoint,this,BezierPointEvaluator.class,"2");
            if(result != PatchProxyResult.class){
                return (PointF) result;
            }
        }
        // Computes (1-t) squared times start, plus 2t(1-t) times control, plus t squared times
        // end, on each axis. With start (0,0), control (50,100), end (100,0) and t 0.5, x is 25+25
        // = 50 and y is 50. A t of 0 or 1 returns the start or end point.
        float x = (1 - fraction) * (1 - fraction) * startPoint.x + 2
                * fraction * (1 - fraction) * controlPoint.x + fraction * fraction * endPoint.x;
        float y = (1 - fraction) * (1 - fraction) * startPoint.y + 2
                * fraction * (1 - fraction) * controlPoint.y + fraction * fraction * endPoint.y;

        return new PointF(x, y);
    }
}
