package page;

/**
 * What a monitored page hands the page monitor's listener (app/monitor2/PageMonitorListener).
 */
public class KrnInitParams {
}
