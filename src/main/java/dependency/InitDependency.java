package dependency;

/**
 * A start-up module that others may name as a dependency.
 */
public interface InitDependency {
}
