package player;

/** Extra player state handed to a landscape view (LandscapeHost.createLandscapeView). */
public class PlayerExtra {
}
