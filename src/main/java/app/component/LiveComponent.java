package app.component;

/**
 * A part of the live room that other parts talk to.
 */
public interface LiveComponent {
}
