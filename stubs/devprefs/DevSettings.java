package devprefs;

/**
 * Stand-in for React Native's developer settings (not served; the JS engine is not rebuilt here):
 * the dev-support settings that the dev tooling hands out.
 */
public interface DevSettings {
}
