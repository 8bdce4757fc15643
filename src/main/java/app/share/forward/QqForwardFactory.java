package app.share.forward;

import app.share4.ShareTarget;

/** Gives the QQ share target that QQ share processors use when none is given. */
public final class QqForwardFactory {
    public static final QqForwardFactory factory = new QqForwardFactory();

    private QqForwardFactory() {
    }

    /** QQ friends for a local share, QZone otherwise. */
    public ShareTarget create(boolean isLocal) {
        return ForwardShare.Companion.defaultForward(isLocal);
    }
}
