package app.panel;

/** The panel that slides over the home page. */
public interface SlidePanel {
}
