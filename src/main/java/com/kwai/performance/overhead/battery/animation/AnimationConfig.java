package com.kwai.performance.overhead.battery.animation;

/**
 * The animation monitor's config for one page: the rules that say how its animations are
 * throttled.
 */
public class AnimationConfig {

    /** One throttle rule. */
    public static class Rule {
    }
}
