package baiduanimation;

import com.baidu.mapapi.animation.AlphaAnimation;

import mapanimation.AlphaAnimationApi;

/**
 * A marker fade backed by the Baidu SDK.
 */
public class AlphaAnimationWrapper implements AlphaAnimationApi {
    public final AlphaAnimation animation;

    public AlphaAnimationWrapper(AlphaAnimation animation) {
        this.animation = animation;
    }
}
