package yk;

/**
 * Stand-in for the native network stack's net-check request (its native library is not
 * available): what a network check is run for.
 */
public class PageTrackerCache {
}
