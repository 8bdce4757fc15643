package config;

/** The effect experiment's config object (switch "effectConfig"); nothing reads a member of it. */
public class EffectConfig {
}
