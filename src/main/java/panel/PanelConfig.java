package panel;

/**
 * The panel that ToolbarHost.showPanel opens over an activity.
 */
public class PanelConfig {
}
