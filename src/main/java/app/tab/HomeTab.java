package app.tab;

/** One tab of the home page. */
public interface HomeTab {
}
