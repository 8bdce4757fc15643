package params;

/** Share parameters of a page. */
public class ShareParams {
    /** Told the result of a share. */
    public interface ResultListener {
    }
}
