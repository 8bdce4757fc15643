package options;

/** One tab of the album page; the view model keeps the current one. */
public class Logger2 {
}
