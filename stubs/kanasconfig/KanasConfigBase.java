package kanasconfig;

/** Stand-in for the Kanas analytics SDK (not served): the builder that starts from the SDK's defaults. */
public final class KanasConfigBase {
    private KanasConfigBase() {
    }

    public static class Builder extends KanasConfig.Builder {
    }
}
