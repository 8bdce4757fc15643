// Stands in for the Tachikoma template engine's load listener; only the members called.
package app.network.aegon;

/** Told when a template view cannot be made. */
public interface TkListener {
    void onFailed(Throwable error);
}
