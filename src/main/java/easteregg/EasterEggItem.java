package easteregg;

/** One piece of an easter egg that a view or widget factory builds (app.easteregg.api). */
public class EasterEggItem {
}
