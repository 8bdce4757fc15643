package request;

/**
 * A request's own settings, handed to Retrofit as a tag of the call.
 */
public class RequestConfig {
}
