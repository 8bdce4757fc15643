package decoder;

/** The shared steps of FrameDecodeTask.Callback that its implementations call explicitly. */
public final class DecodeCallbackDefaults {

    private DecodeCallbackDefaults() {
    }

    /** A text result with no handler of its own is dropped. */
    public static void onTextResult(FrameDecodeTask.Callback callback, String text) {
    }
}
