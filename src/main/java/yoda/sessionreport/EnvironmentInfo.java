package yoda.sessionreport;

/**
 * Facts about the web container that a page can ask to have injected, serialized to JSON.
 */
public class EnvironmentInfo {
}
