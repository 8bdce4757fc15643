package model;

/** A page's request to read an identity card over NFC: the reader service's app id and address. */
public class JsNFCInfoParams {
    public String callback;
    public String appId;
    public String ip;
    public int port;
    public int envCode;
}
