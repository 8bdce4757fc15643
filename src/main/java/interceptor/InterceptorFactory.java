package interceptor;

/**
 * Makes a new interceptor for each KRN chain that asks for one.
 */
public interface InterceptorFactory {
    Interceptor2 create();
}
