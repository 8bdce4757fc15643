package bridgebeans;

/**
 * Params of tool.secAtlasSign3: the plain text to sign.
 */
public class SecAtlasSignParams {
    public String secPlain;
}
