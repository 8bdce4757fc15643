package fontscale;

/** The key under which a hot patch may hand the font-scale start-up module (app.init.InitModuleRegistry). */
public final class FontScaleProvider {
    private FontScaleProvider() {
    }
}
