package loginconfig;

/**
 * Where the login page's logo comes from. It holds no URL of its own: the logo presenter asks it
 * through its patch hook and otherwise uses the built-in light or dark logo.
 */
public class LogoUrlProvider {
}
