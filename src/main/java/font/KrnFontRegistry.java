package font;

/**
 * Registers the fonts that KRN pages use (done by KrnManager at start-up).
 */
public final class KrnFontRegistry {
    private KrnFontRegistry() {
    }
}
