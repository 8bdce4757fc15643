package baiduanimation;

import com.baidu.mapapi.animation.ScaleAnimation;

import mapanimation.ScaleAnimationApi;

/**
 * A marker scale backed by the Baidu SDK.
 */
public class ScaleAnimationWrapper implements ScaleAnimationApi {
    public final ScaleAnimation animation;

    public ScaleAnimationWrapper(ScaleAnimation animation) {
        this.animation = animation;
    }
}
