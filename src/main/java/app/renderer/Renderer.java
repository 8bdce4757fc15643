package app.renderer;

/** Draws a canvas (app.render.CanvasService). */
public interface Renderer {
}
