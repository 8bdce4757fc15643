package egginfo;

/** The easter egg that an item belongs to (app.easteregg.api.EasterEggViewFactory). */
public class EasterEggInfo {
}
