/*
 * Empty marker type bounding which listeners a Monitor accepts.
 */
package app.constraint.monitor;

@kotlin.Metadata
public interface MonitorListener {
}
