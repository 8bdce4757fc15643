package app.stargatemodel;

/** What the child lock (stargate) allows of messaging. */
public class StargateMessageConfig {
    public boolean mEnableMessage;
}
