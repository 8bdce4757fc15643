package keys;

/**
 * The scope a text host resolves a key in.
 */
public class KeyScope {
}
