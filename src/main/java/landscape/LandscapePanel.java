package landscape;

/** The landscape player panel a landscape host makes (LandscapeHost.createLandscapePanel). */
public class LandscapePanel {
}
