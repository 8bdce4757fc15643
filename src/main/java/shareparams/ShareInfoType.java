package shareparams;

/**
 * The kind of content a list of shares carries.
 */
public class ShareInfoType {
}
