package mapanimation;

/**
 * A marker scale.
 */
public interface ScaleAnimationApi extends AnimationApi {
}
