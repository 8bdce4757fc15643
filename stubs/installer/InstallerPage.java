package installer;

/** Stand-in for the plugin host's (Dva) install UI: a dialog or a full page that shows an install. */
public interface InstallerPage {
}
