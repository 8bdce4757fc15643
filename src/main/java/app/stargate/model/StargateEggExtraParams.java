package app.stargate.model;

/**
 * The extra params an egg's player is given.
 */
public class StargateEggExtraParams {
    public final StargateEggScene stargateEgg;

    public StargateEggExtraParams(StargateEggScene stargateEgg) {
        this.stargateEgg = stargateEgg;
    }
}
