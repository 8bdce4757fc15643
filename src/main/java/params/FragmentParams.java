package params;

/** The params a channel fragment is made with (ChannelHost.createChannelFragment). */
public class FragmentParams {
}
