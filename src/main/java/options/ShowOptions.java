package options;

/**
 * Options for showing a player host's view.
 */
public class ShowOptions {
}
