/*
 * Exposes a KrnInitParams module; implementations decide which one.
 */
package list.component;

public interface ModuleProvider {
    KrnInitParams getModule();
}
