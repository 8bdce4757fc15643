package app.panelview;

/** The share panel's view over a feed (PanelFactory.createPanelView). */
public class PanelView {
}
