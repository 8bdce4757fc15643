package constants;

import channels.ChannelConfig;

import java.util.List;

import app.function.Supplier2;

/**
 * KGI constants: AllIds gives every channel id, the ones the config sets.
 */
public final class KgiConstants {
    public static final Supplier2<List<Integer>> AllIds = ChannelConfig.INSTANCE::getChannelIdList;

    private KgiConstants() {
    }
}
