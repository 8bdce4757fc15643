/*
 * Plain mutable carrier of a key, raw bytes, a MIME type and a charset, with no validation.
 */
package app.util4;

public class PayloadHolder {
    public String key;
    public byte[] data;
    public String mimeType;
    public String charset;
}
