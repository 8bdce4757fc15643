package app.probe.report;

/**
 * One step that a probe session went through.
 */
public class ProbeEvent {
}
