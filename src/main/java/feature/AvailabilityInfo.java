package feature;

/**
 * What a photo detail host checks a feature's availability against.
 */
public class AvailabilityInfo {
}
