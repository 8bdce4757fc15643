package keys;

/**
 * A key of a text host's data.
 */
public class DataKey {
}
