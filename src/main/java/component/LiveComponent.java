package component;

/** A component of a live room page that other components look up. */
public interface LiveComponent {
}
