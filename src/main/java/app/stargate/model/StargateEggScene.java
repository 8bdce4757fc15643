package app.stargate.model;

/**
 * The scene an egg video plays for, as the player's extra params carry it.
 */
public class StargateEggScene {
    public final String sceneId;

    public StargateEggScene(String sceneId) {
        this.sceneId = sceneId;
    }
}
