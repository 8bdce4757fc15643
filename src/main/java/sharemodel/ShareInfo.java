package sharemodel;

/**
 * The server's share data for one share id and type.
 */
public class ShareInfo {
}
