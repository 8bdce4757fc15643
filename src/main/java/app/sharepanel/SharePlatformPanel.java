package app.sharepanel;

/** One platform's panel in the share panel (PanelFactory.createPanel). */
public class SharePlatformPanel {
}
