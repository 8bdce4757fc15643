package bridgeconfig;

/**
 * How a bridge call is run: with catchError false, a bridge's failure is thrown back to the caller
 * instead of being reported.
 */
public class InvokeConfig {
    public boolean catchError = true;
}
