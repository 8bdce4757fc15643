package kanasconfig;

/** Stand-in for the Kanas analytics SDK (not served): one common parameter (app id or SDK version) of every log. */
public class KrnInitCommonParams {
    public final String value;

    public KrnInitCommonParams(String value) {
        this.value = value;
    }
}
