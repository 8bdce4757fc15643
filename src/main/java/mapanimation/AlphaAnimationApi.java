package mapanimation;

/**
 * A marker fade.
 */
public interface AlphaAnimationApi extends AnimationApi {
}
