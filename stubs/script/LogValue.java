package script;

/**
 * Stand-in for the ad-log collector's script engine (not served): a value expression of a
 * collector script, handed to onKCLog unevaluated.
 */
public interface LogValue {
}
