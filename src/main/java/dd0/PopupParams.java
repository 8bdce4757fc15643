package dd0;

/**
 * A request for an animated egg popup: the egg's video and backup config, and its play callbacks.
 */
public class PopupParams extends StargateEventParams {
    public StargateEggModel eggModel;
    public StargateEggCallbacks callbacks;
}
