// Stands in for the Tachikoma template engine's manager factory; only the members called.
package app.network.aegon;

/** Makes the manager of one template, or null when the template is not available. */
public interface TkManagerFactory {
    TkManager create(String templateId);
}
