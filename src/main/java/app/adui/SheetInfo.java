package app.adui;

/**
 * A sheet a profile dialog host shows.
 */
public class SheetInfo {
}
