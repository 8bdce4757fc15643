package sharesettings;

/**
 * The share plugin's settings.
 */
public class ShareSettings {
}
