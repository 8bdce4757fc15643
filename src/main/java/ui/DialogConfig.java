package ui;

/** The config of a dialog opened by feature.NearbyPageActions. */
public class DialogConfig {
}
