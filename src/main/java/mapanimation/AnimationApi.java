package mapanimation;

/**
 * An animation of a marker (one, or a set played together).
 */
public interface AnimationApi {
}
