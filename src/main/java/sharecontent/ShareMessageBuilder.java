package sharecontent;

/**
 * Builds the message that a list of shares sends.
 */
public class ShareMessageBuilder {
}
