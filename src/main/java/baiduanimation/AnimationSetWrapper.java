package baiduanimation;

import com.baidu.mapapi.animation.AnimationSet;

import mapanimation.AnimationApi;

/**
 * Marker animations played together, backed by the Baidu SDK.
 */
public class AnimationSetWrapper implements AnimationApi {
    public final AnimationSet animationSet;

    public AnimationSetWrapper(AnimationSet animationSet) {
        this.animationSet = animationSet;
    }
}
