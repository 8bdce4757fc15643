package app.component;

/** A component that the home page attaches to its activity. */
public interface HomeComponent {
}
