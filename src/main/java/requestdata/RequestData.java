package requestdata;

/**
 * A request that an app/callback3/RequestHandler builds from a JSON object.
 */
public class RequestData {
}
