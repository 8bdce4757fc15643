package bridgebeans;

/**
 * Result of tool.secAtlasSign3: the signature.
 */
public class SecAtlasSignResult {
    public int result;
    public String atlasSign;
}
