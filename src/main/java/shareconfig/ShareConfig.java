package shareconfig;

/**
 * What a share is made with: the options that a share panel or intent is built from.
 */
public class ShareConfig {
}
