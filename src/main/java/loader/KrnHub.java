package loader;

/** The SMS-code resend countdown: its length in seconds (one tick a second). */
public final class KrnHub {
    private static final int COUNTDOWN_SECONDS = 60;

    private KrnHub() {
    }

    public static int getDuration() {
        return COUNTDOWN_SECONDS;
    }
}
