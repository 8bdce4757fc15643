package app.adui;

/**
 * The ad a profile dialog host loads or fetches.
 */
public class AdRequest {
}
